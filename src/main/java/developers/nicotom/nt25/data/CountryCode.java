package developers.nicotom.nt25.data;

/**
 * ISO 3166 alpha-2 country codes of the nations the game knows, each with the game's nation id
 * (the flag drawable is "flag_" + id). Unknown codes map to UNDEFINED, the "Rest of World"
 * nation.
 */
public enum CountryCode {
    AR(52),
    AT(3),
    AU(195),
    BE(7),
    BR(54),
    CH(47),
    CI(108),
    CL(56),
    CM(103),
    CO(58),
    DE(21),
    DK(12),
    EG(111),
    ES(45),
    FI(17),
    FR(18),
    GB(14),
    GH(117),
    GR(22),
    HR(10),
    HU(23),
    IE(25),
    IT(27),
    JP(163),
    KR(167),
    MA(129),
    MX(83),
    NG(133),
    NL(34),
    NO(36),
    PL(37),
    PT(38),
    RO(39),
    RS(42),
    SE(46),
    SN(136),
    TR(48),
    UA(50),
    US(95),
    UY(60),
    UNDEFINED(200);

    private final int flagId;

    CountryCode(int flagId) {
        this.flagId = flagId;
    }

    public int getFlagId() {
        return flagId;
    }

    /**
     * Case-insensitive lookup; null, blank or unknown codes give UNDEFINED, never null.
     */
    public static CountryCode getByAlpha2Code(String code) {
        if (code != null) {
            for (CountryCode c : values()) {
                if (c != UNDEFINED && c.name().equalsIgnoreCase(code.trim()))
                    return c;
            }
        }
        return UNDEFINED;
    }
}
