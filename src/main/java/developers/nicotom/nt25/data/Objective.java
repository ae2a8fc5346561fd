/*
 * Defines the catalogue of achievement objectives: each pairs a category, tiered count targets
 * with matching XP and coin rewards, and a predicate that inspects whatever event payload a caller
 * passes in. Static objectives live in the objectives map under keys 0 to 52. Live draft
 * objectives are built from a FirebaseLiveDraftObjective, with a single tier and an expiry.
 * checkObjectives runs every predicate of one category, records each success through the shared
 * tinyDB and pays the tier whose target the stored count now equals, while checkDraftObjectives
 * only returns the first draft or live objective a squad satisfies. ObjectiveIndicator shows a
 * matched objective as a banner animated over two seconds, and drawable turns an objective's image
 * name into a badge, league, face or resource drawable.
 */
package developers.nicotom.nt25.data;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.google.firebase.Timestamp;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.SeasonObject;
import developers.nicotom.nt25.Toast;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseLiveDraftObjective;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.BasicView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Its fields are public and read directly by checkObjectives, the indicator and callers. levels,
 * xpRewards and coinRewards are parallel arrays indexed by the same tier number j.
 */
public class Objective {

    /**
     * Tier labels are looked up with the same j as levels, so a levels array may hold at most ten
     * targets; checkObjectives reads romanNumerals[j] for every tier.
     */
    public static String[] romanNumerals = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    /**
     * Built once during class initialisation by an anonymous HashMap subclass whose instance
     * initialiser calls put. The first Objective constructed here also creates the shared tinyDB,
     * which the predicates only read later, when they run. Keys are plain ids. Both check methods
     * iterate values(), and HashMap gives that iteration no defined order.
     */
    public static HashMap<Integer, Objective> objectives = new HashMap<>() {
        {
            put(0, new Objective("draft", "English Draft",
                    "Build a full chemistry draft with at least 7 English players in the starting 11", "flag_14",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Every predicate begins with a type test, so a null or differently typed payload
                // just yields false. This is what lets one category receive several kinds of
                // payload without casting errors.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                // This is an exact match, not a minimum: under the new chemistry system only a
                // value of exactly 33 qualifies, and under the old one only exactly 100. A squad
                // above or below either value fails before any player is looked at.
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                // The loop counts misfits so it can stop early. The fifth non-matching player in
                // slots 0 to 10 fails the squad, so four outsiders plus seven matching players is
                // the loosest lineup that passes. Example: 3 outsiders passes, and 5 outsiders
                // returns false at the fifth.
                int nonEnglish = 0;
                for (int i = 0; i < 11; i++) {
                    // Only the first 11 entries of squad are read, and each is dereferenced
                    // without a null test, so this predicate expects all eleven starting slots to
                    // be filled.
                    if (sv.squad[i].nation != 14) nonEnglish++;
                    if (nonEnglish >= 5) return false;
                }
                return true;
            }}));
            put(1, new Objective("draft", "French Draft",
                    "Build a full chemistry draft with at least 7 French players in the starting 11", "flag_18",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Same rule as the first draft entry with a different nation id: the squad needs
                // exact full chemistry and at most four players from other nations.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int nonFrench = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].nation != 18) nonFrench++;
                    if (nonFrench >= 5) return false;
                }
                return true;
            }}));
            put(2, new Objective("draft", "Brazilian Draft",
                    "Build a full chemistry draft with at least 7 Brazilian players in the starting 11", "flag_54",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Same exact-chemistry and at-most-four-outsiders rule, keyed on another nation
                // id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int nonBrazilian = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].nation != 54) nonBrazilian++;
                    if (nonBrazilian >= 5) return false;
                }
                return true;
            }}));
            put(3, new Objective("draft", "Spanish Draft",
                    "Build a full chemistry draft with at least 7 Spanish players in the starting 11", "flag_45",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Same rule again for another nation id; only the id compared on the nation line
                // differs.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int nonSpanish = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].nation != 45) nonSpanish++;
                    if (nonSpanish >= 5) return false;
                }
                return true;
            }}));
            //nations
            put(4, new Objective("draft", "Italian Draft",
                    "Build a full chemistry draft with at least 5 Italian players in the starting 11", "flag_27",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // The nation entries from here on need only five matching players, and they use
                // the same exact-chemistry gate.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                // These entries count matching players instead of misfits and run the whole loop
                // with no early exit. Example: five matching players and six others pass, while
                // four matching players fail however the rest are made up.
                int Italian = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].nation == 27) Italian++;
                }
                return Italian >= 5;
            }}));
            put(5, new Objective("draft", "Portuguese Draft",
                    "Build a full chemistry draft with at least 5 Portuguese players in the starting 11", "flag_38",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Five-of-eleven nation rule, identical in shape to the previous entry.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int portuguese = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].nation == 38) portuguese++;
                }
                return portuguese >= 5;
            }}));
            put(6, new Objective("draft", "Dutch Draft",
                    "Build a full chemistry draft with at least 5 Dutch players in the starting 11", "flag_34",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Five-of-eleven nation rule with a different nation id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int Dutch = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].nation == 34) Dutch++;
                }
                return Dutch >= 5;
            }}));
            put(7, new Objective("draft", "Argentinian Draft",
                    "Build a full chemistry draft with at least 5 Argentinian players in the starting 11", "flag_52",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Five-of-eleven nation rule with a different nation id; this is the last
                // nation-based draft entry.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int Argentinian = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].nation == 52) Argentinian++;
                }
                return Argentinian >= 5;
            }}));

            //clubs
            put(8, new Objective("draft", "Real Madrid Draft",
                    "Build a full chemistry draft with at least 4 Real Madrid players in the starting 11", "badge_243",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // The club entries keep the exact-chemistry gate but compare squad[i].club instead
                // of nation.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                // Club entries need only four of the eleven starters from the given club id.
                // Example: four such players alongside seven from anywhere else pass, and three do
                // not.
                int realMadrid = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 243) realMadrid++;
                }
                return realMadrid >= 4;
            }}));
            put(9, new Objective("draft", "Barcelona Draft",
                    "Build a full chemistry draft with at least 4 FC Barcelona players in the starting 11", "badge_241",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int barca = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 241) barca++;
                }
                return barca >= 4;
            }}));
            put(10, new Objective("draft", "Atlético Madrid Draft",
                    "Build a full chemistry draft with at least 4 Atlético Madrid players in the starting 11", "badge_240",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int atleti = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 240) atleti++;
                }
                return atleti >= 4;
            }}));
            put(11, new Objective("draft", "Manchester City Draft",
                    "Build a full chemistry draft with at least 4 Manchester City players in the starting 11", "badge_10",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int city = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 10) city++;
                }
                return city >= 4;
            }}));
            put(12, new Objective("draft", "Arsenal Draft",
                    "Build a full chemistry draft with at least 4 Arsenal players in the starting 11", "badge_1",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int gunners = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 1) gunners++;
                }
                return gunners >= 4;
            }}));
            put(13, new Objective("draft", "Liverpool Draft",
                    "Build a full chemistry draft with at least 4 Liverpool players in the starting 11", "badge_9",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int lfc = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 9) lfc++;
                }
                return lfc >= 4;
            }}));
            put(14, new Objective("draft", "Manchester United Draft",
                    "Build a full chemistry draft with at least 4 Manchester United players in the starting 11", "badge_11",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int mun = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 11) mun++;
                }
                return mun >= 4;
            }}));
            put(15, new Objective("draft", "Tottenham Draft",
                    "Build a full chemistry draft with at least 4 Tottenham players in the starting 11", "badge_18",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int spurs = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 18) spurs++;
                }
                return spurs >= 4;
            }}));
            put(16, new Objective("draft", "Bayern Munich Draft",
                    "Build a full chemistry draft with at least 4 Bayern Munich players in the starting 11", "badge_21",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int fcb = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 21) fcb++;
                }
                return fcb >= 4;
            }}));
            put(17, new Objective("draft", "Borussia Dortmund Draft",
                    "Build a full chemistry draft with at least 4 Borussia Dortmund players in the starting 11", "badge_22",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int bvb = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 22) bvb++;
                }
                return bvb >= 4;
            }}));
            put(18, new Objective("draft", "PSG Draft",
                    "Build a full chemistry draft with at least 4 PSG players in the starting 11", "badge_73",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int psg = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 73) psg++;
                }
                return psg >= 4;
            }}));
            put(19, new Objective("draft", "Napoli Draft",
                    "Build a full chemistry draft with at least 4 Napoli players in the starting 11", "badge_48",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int napoli = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 48) napoli++;
                }
                return napoli >= 4;
            }}));
            put(20, new Objective("draft", "Inter Draft",
                    "Build a full chemistry draft with at least 4 Inter players in the starting 11", "badge_44",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int fcinter = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 44) fcinter++;
                }
                return fcinter >= 4;
            }}));
            put(21, new Objective("draft", "Juventus Draft",
                    "Build a full chemistry draft with at least 4 Juventus players in the starting 11", "badge_45",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int juve = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 45) juve++;
                }
                return juve >= 4;
            }}));
            put(22, new Objective("draft", "AC Milan Draft",
                    "Build a full chemistry draft with at least 4 Ac Milan players in the starting 11", "badge_47",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Four-of-eleven club rule, keyed on a different club id; this is the last static
                // draft entry.
                if (!(data instanceof SquadView)) return false;
                SquadView sv = (SquadView) data;
                if (tinyDB.newChemSystem() && sv.chemistry != 33) return false;
                if (!tinyDB.newChemSystem() && sv.chemistry != 100) return false;

                int acmilan = 0;
                for (int i = 0; i < 11; i++) {
                    if (sv.squad[i].club == 47) acmilan++;
                }
                return acmilan >= 4;
            }}));


            //packs
            put(23, new Objective("packs", "Pack Master",
                    "Open a pack", "pack_icon",
                    new int[]{10, 50, 200, 500}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Pack predicates take the list of players just opened. The cast to
                // ArrayList<PlayerEntity> is unchecked, so every element is assumed to be a
                // PlayerEntity.
                if (!(data instanceof ArrayList)) return false;
                // Any non-empty list counts as one opened pack per call, whatever it contains; an
                // empty list is not counted.
                return !((ArrayList<PlayerEntity>) data).isEmpty();
            }}));
            put(24, new Objective("packs", "Icon Pack",
                    "Open a pack and find an Icon Player Item", "fut25_gold_icon",
                    new int[]{5, 20, 100, 200}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                // This is a substring test, so any card type containing the text qualifies. One
                // match anywhere in the pack is enough, and several matches in the same pack still
                // count as a single success for that call.
                for (PlayerEntity pe : players) if (pe.cardType.contains("icon")) return true;
                return false;
            }}));
            put(25, new Objective("packs", "Hero Pack",
                    "Open a pack and find a Hero Player Item", "fut25_gold_hero",
                    new int[]{5, 20, 100, 200}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                // Same substring approach as the previous entry, with a different search text.
                for (PlayerEntity pe : players) if (pe.cardType.contains("hero")) return true;
                return false;
            }}));
            put(26, new Objective("packs", "TOTW Pack",
                    "Open a pack and find a TOTW Player Item", "fut25_gold_if",
                    new int[]{5, 20, 100, 200}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                // Unlike the two substring checks above, this one needs the whole card type to
                // equal the string exactly, so longer or differently spaced type names do not
                // count.
                for (PlayerEntity pe : players) if (pe.cardType.equals("fut25 gold if")) return true;
                return false;
            }}));
            put(27, new Objective("packs", "Pack Messi",
                    "Open a pack and find the Argentine great, Lionel Messi", "player_80034",
                    new int[]{10, 50, 200, 500}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                // Player-specific entries compare fullName with String.equals, which is exact and
                // case-sensitive, accents included. One matching player in the pack counts as one
                // success.
                for (PlayerEntity pe : players) if (pe.fullName.equals("Lionel Messi")) return true;
                return false;
            }}));
            put(28, new Objective("packs", "Pack Ronaldo",
                    "Open a pack and find the Portuguese great, Cristiano Ronaldo", "player_80226",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                // Same exact fullName comparison. The expected string has to match the stored full
                // name, not the shorter title shown in the objective.
                for (PlayerEntity pe : players) if (pe.fullName.equals("C. Ronaldo dos Santos Aveiro")) return true;
                return false;
            }}));
            put(29, new Objective("packs", "Pack Mbappé",
                    "Open a pack and find the French Superstar, Kylian Mbappé", "player_86076",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                for (PlayerEntity pe : players) if (pe.fullName.equals("Kylian Mbappé")) return true;
                return false;
            }}));
            put(30, new Objective("packs", "Pack Haaland",
                    "Open a pack and find the Norwegian Striker, Erling Haaland", "player_80015",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                for (PlayerEntity pe : players) if (pe.fullName.equals("Erling Haaland")) return true;
                return false;
            }}));
            put(31, new Objective("packs", "Pack Rodri",
                    "Open a pack and find the Spanish European Champion, Rodrigo", "player_80066",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                // Exact fullName match again; the stored name can differ from the short name used
                // in the title.
                for (PlayerEntity pe : players) if (pe.fullName.equals("Rodrigo Hernández Cascante")) return true;
                return false;
            }}));
            put(32, new Objective("packs", "Pack Kane",
                    "Open a pack and find the English Captain, Harry Kane", "player_80037",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                for (PlayerEntity pe : players) if (pe.fullName.equals("Harry Kane")) return true;
                return false;
            }}));
            put(33, new Objective("packs", "Pack De Bruyne",
                    "Open a pack and find the Belgian Maestro, Kevin De Bruyne", "player_80018",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                for (PlayerEntity pe : players) if (pe.fullName.equals("Kevin De Bruyne")) return true;
                return false;
            }}));
            put(34, new Objective("packs", "Pack Kerr",
                    "Open a pack and find the Australian Striker, Sam Kerr", "player_80032",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                for (PlayerEntity pe : players) if (pe.fullName.equals("Sam Kerr")) return true;
                return false;
            }}));
            put(35, new Objective("packs", "Pack Putellas",
                    "Open a pack and find the Spanish Wizard, Alexia Putellas", "player_80017",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                for (PlayerEntity pe : players) if (pe.fullName.equals("Alexia Putellas Segura")) return true;
                return false;
            }}));
            put(36, new Objective("packs", "Pack Vinícius Jr.",
                    "Open a pack and find the Brazilian Trickster, Vinícius Jr.", "player_80060",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                // Exact fullName match; accented characters in the string must equal those in the
                // data.
                for (PlayerEntity pe : players) if (pe.fullName.equals("Vinícius José de Oliveira Júnior")) return true;
                return false;
            }}));
            put(37, new Objective("packs", "Pack Bonmati",
                    "Open a pack and find the Spanish Midfielder, Aitana Bonmatí", "player_80033",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                for (PlayerEntity pe : players) if (pe.fullName.equals("Aitana Bonmatí Conca")) return true;
                return false;
            }}));
            put(38, new Objective("packs", "Pack Bellingham",
                    "Open a pack and find the English Sensation, Jude Bellingham", "player_80214",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                for (PlayerEntity pe : players) if (pe.fullName.equals("Jude Bellingham")) return true;
                return false;
            }}));
            put(39, new Objective("packs", "Pack Hansen",
                    "Open a pack and find the Norwegian Winger, Caroline Hansen", "player_80038",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof ArrayList)) return false;
                ArrayList<PlayerEntity> players = (ArrayList<PlayerEntity>) data;
                if (players.isEmpty()) return false;
                // Last player-specific pack entry, with the same exact fullName comparison.
                for (PlayerEntity pe : players) if (pe.fullName.equals("Caroline Graham Hansen")) return true;
                return false;
            }}));

            //objectives
            //season
            put(40, new Objective("seasons", "Reach Division 1",
                    "Reach the highest Division in Seasons", "trophy_img",
                    new int[]{1}, new int[]{20000}, new int[]{200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // data is the new season that endSeason hands over. The single tier pays once,
                // when the count first reaches 1.
                if (!(data instanceof SeasonObject)) return false;
                return ((SeasonObject) data).division == 1;
            }}));
            put(41, new Objective("seasons", "Win a Game",
                    "Win a game in Seasons", "season_badge",
                    new int[]{5, 20, 100, 500}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // The seasons category receives several payload types: SeasonObject, Boolean,
                // String and Integer. Each entry reacts only to its own type. This one counts a
                // Boolean true; false passes the type test but does not count.
                if (!(data instanceof Boolean)) return false;
                return (boolean) data;
            }}));
            put(42, new Objective("seasons", "Promotion",
                    "Complete a season with enough points to gain promotion", "trophy_icon",
                    new int[]{1, 2, 3, 4}, new int[]{1000, 3000, 5000, 10000}, new int[]{10000, 30000, 50000, 100000}, new ObjectiveRunnable() { boolean run(Object data) {
                // String payload for seasons; only the exact text PROMOTED counts. Other strings
                // sent to this category are ignored here.
                if (!(data instanceof String)) return false;
                return ((String) data).equals("PROMOTED");
            }}));
            put(43, new Objective("seasons", "High Scorer",
                    "Win a Season game by at least 3 goals", "three_zero",
                    new int[]{1, 5, 15, 30}, new int[]{1000, 3000, 5000, 10000}, new int[]{10000, 30000, 50000, 100000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Integer payload for seasons. A value of 3 or more counts, so 4 passes and 2
                // fails. Market objectives also take Integer values, but they sit in a different
                // category, so the two never see each other's payloads.
                if (!(data instanceof Integer)) return false;
                return (int) data >= 3;
            }}));

            //sbcs
            put(44, new Objective("sbcs", "SBC Grinder",
                    "Submit a Squad into an SBC", "sbc_img",
                    new int[]{1, 10, 30, 100}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof String)) return false;
                return ((String) data).equals("SQUAD SUBMITTED");
            }}));
            put(45, new Objective("sbcs", "SBC Master",
                    "Complete an SBC set and earn a Player Reward", "sbc_img",
                    new int[]{1, 5, 20, 50}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof String)) return false;
                return ((String) data).equals("SBC COMPLETED");
            }}));


            //market
            put(46, new Objective("market", "Master Salesman",
                    "Sell a Player on the Transfer Market", "transfer_img_2",
                    new int[]{1, 10, 30, 100}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // The sign of the value gives the direction: a positive value counts as a sale, a
                // negative one as a purchase, and zero counts as neither.
                if (!(data instanceof Integer)) return false;
                return (int) data > 0;
            }}));
            put(47, new Objective("market", "Master Scout",
                    "Buy a Player off of the Transfer Market", "transfer_icon",
                    new int[]{1, 10, 30, 100}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof Integer)) return false;
                return (int) data < 0;
            }}));
            put(48, new Objective("market", "Big Earner",
                    "Sell a Player on the Transfer Market for at least 100,000 Coins", "sell_img",
                    new int[]{1, 10, 30, 100}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof Integer)) return false;
                // Example: a payload of 150000 counts for this entry and for the positive-value
                // entry above in the same checkObjectives call, while 99999 counts only for the
                // latter.
                return (int) data >= 100_000;
            }}));
            put(49, new Objective("market", "Big Spender",
                    "Buy a Player off of the Transfer Market for at least 100,000 coins", "buy_img",
                    new int[]{1, 10, 30, 100}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof Integer)) return false;
                // Example: -120000 counts here and for the negative-value entry, while -50000
                // counts only for the negative-value entry.
                return (int) data <= -100_000;
            }}));

            //trades
            put(50, new Objective("trade", "Trade Master",
                    "Complete a trade for coins or player items", "trade_icon",
                    new int[]{1, 10, 30, 100}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // Any String payload counts, whatever its text, so every reported trade advances
                // this objective.
                if (!(data instanceof String)) return false;
                return true;
            }}));
            put(51, new Objective("trade", "Day Trader",
                    "Complete a trade for a player on your Wishlist", "wish_img",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                if (!(data instanceof String)) return false;
                // Only the exact text WISHLIST counts. Because the entry above accepts any String,
                // a wishlist trade advances both trade objectives in one call.
                return data.equals("WISHLIST");
            }}));

            //cups
            put(52, new Objective("cups", "Champion",
                    "Win a Cup", "trophy_icon",
                    new int[]{1, 5, 10, 20}, new int[]{1000, 5000, 10000, 20000}, new int[]{10000, 50000, 100000, 200000}, new ObjectiveRunnable() { boolean run(Object data) {
                // The cups category has only this entry; its String payload must be exactly CUP
                // WIN.
                if (!(data instanceof String)) return false;
                return data.equals("CUP WIN");
            }}));


        }
    };

    /**
     * Shared by every objective and predicate. It must stay without an initialiser: Java runs
     * static initialisers in textual order, so an explicit assignment here would execute after the
     * objectives map is built and replace the instance those constructors created.
     */
    static TinyDB tinyDB;
    public String name, description;
    public String drawableName;

    /**
     * Only the live constructor sets this; static objectives leave it null.
     */
    public Timestamp expiry;
    public String category;
    /**
     * Parallel per-tier arrays. checkObjectives indexes all three with the same j, so they must be
     * the same length.
     */
    public int[] levels, xpRewards, coinRewards;
    /**
     * Predicate run against each event payload; it returns true when the payload counts as one
     * success.
     */
    ObjectiveRunnable check;

    /**
     * Walks every objective whose category equals cat exactly. For each one whose predicate
     * accepts data, it records the success and then compares the stored count with every tier
     * target. A tier pays only when the count equals its target, so each tier is paid as the count
     * passes through it. Example: Pack Master at count 50 matches j=1, shows "Pack Master II
     * Completed" and adds 50000 coins and 5000 XP.
     */
    public static void checkObjectives(String cat, Object data) {
        for (Objective o : objectives.values()) {
            if (o.category.equals(cat)) {
                if (o.check.run(data)) {
                    // The tier comparison below reads getObjectiveNumber after this call, so it
                    // sees whatever completeObjective has just recorded. Swapping the two steps
                    // would compare against the previous count.
                    tinyDB.completeObjective(o.name);
                    for (int j = 0; j < o.levels.length; j++) {

                        // Every level array in the map is strictly increasing, as is the single
                        // live tier, so at most one tier can match in any one call.
                        if (tinyDB.getObjectiveNumber(o.name) == o.levels[j]) {
                            // Uses the application context because this static method has no view
                            // of its own to take a context from.
                            Toast.showToast(o.name + " " + romanNumerals[j] + " Completed", o.coinRewards[j] + " Coins and " + o.xpRewards[j] + " XP Added to your Club", o.drawableName, MyApplication.getContext());
                            // Coins and XP are added only on the exact tier match above. Successes
                            // between two targets are recorded but pay nothing.
                            tinyDB.addCoins(o.coinRewards[j]);
                            tinyDB.addXP(o.xpRewards[j]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first draft or live objective whose predicate accepts the squad, or null when
     * none do. It records no completion and pays no reward; that is left to the caller. Since
     * HashMap iteration order is unspecified, which objective comes back when a squad satisfies
     * several is not fixed by this code. Live objectives are considered only if they have been put
     * into objectives.
     */
    public static Objective checkDraftObjectives(SquadView sv) {
        for (Objective o : objectives.values()) {
            if (o.category.equals("draft") || o.category.equals("live")) {
                if (o.check.run(sv)) return o;
            }
        }
        return null;
    }

    /**
     * A banner view that fades in with the matched objective's badge, name and a check mark. Its
     * contents collapse toward the right edge during the final quarter of a two-second animation.
     */
    public static class ObjectiveIndicator extends BasicView {

        public Objective objective;
        /**
         * Selects the sizing rules in onDraw: true sizes from the measured height, false from the
         * width.
         */
        public boolean landscape = false;
        /**
         * Reused every frame and reset before each rebuild, so no Path is allocated while drawing.
         */
        Path roundRect = new Path();
        Animation fadeInFast, fadeOutFast;
        Drawable check;
        /**
         * Created in show. onDraw reads its current value, which is why onDraw needs objective to
         * have been set first.
         */
        ValueAnimator anim;

        /**
         * Both constructors run init, so the animations and the check drawable exist before show
         * or onDraw can use them.
         */
        public ObjectiveIndicator(Context context) {
            super(context);
            init();
        }

        public ObjectiveIndicator(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        /**
         * mcontext comes from BasicView. The two fade animations are loaded once here and replayed
         * by show and hide.
         */
        public void init() {
            fadeInFast = AnimationUtils.loadAnimation(mcontext, R.anim.fadeinfast_anim);
            fadeOutFast = AnimationUtils.loadAnimation(mcontext, R.anim.fadeoutfast);
            check = ContextCompat.getDrawable(mcontext, R.drawable.check_small);
        }

        /**
         * Sets the objective before starting anything, so the first invalidated frame already has
         * something to draw. Calling show again replaces the objective and starts a fresh
         * animator.
         */
        public void show(Objective o) {
            objective = o;
            setVisibility(View.VISIBLE);
            startAnimation(fadeInFast);
            // Values run from 0 to 200 linearly over 2000 ms, so one unit is 10 ms. onDraw shows
            // the full banner for values below 150 and collapses it from 150 to 200, which is the
            // last 500 ms.
            anim = ValueAnimator.ofInt(0, 200);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(2000);
            // The listener only redraws; onDraw pulls the current value itself through
            // getAnimatedValue.
            anim.addUpdateListener(valueAnimator -> {
                invalidate();
            });
            anim.start();
        }

        /**
         * Clearing objective makes onDraw return early from now on, even while the animator is
         * still running.
         */
        public void hide() {
            startAnimation(fadeOutFast);
            setVisibility(View.INVISIBLE);
            objective = null;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // objective is non-null only after show, and show also creates anim, so this return
            // also keeps getAnimatedValue from being reached before anim exists.
            if (objective == null) return;
            int edgePadding, width;
            int count = (int) anim.getAnimatedValue();
            // Landscape sizes from the measured height: the badge width is 80 percent of it and
            // the padding 10 percent. Portrait ignores the measured height and derives everything
            // from the width, overwriting mheight with a tenth of it. Example, portrait at width
            // 1000: width 80, mheight 100, edgePadding 10.
            if (landscape) {
                width = mheight * 4 / 5;
                edgePadding = mheight / 10;
            } else {
                width = mwidth * 4 / 50;
                mheight = mwidth / 10;
                edgePadding = mwidth / 100;
            }
            // Text is half the banner height; the same size is used both for measuring the name
            // and for drawing it.
            paint.setTextSize(mheight / 2);
            Drawable badge = objective.drawable(this);
            // Keeps the badge's intrinsic aspect ratio. Example: a 100 by 120 intrinsic badge
            // gives a ratio of 1.2, so a width of 80 yields a height of 96, centred vertically.
            float wRatio = (float) badge.getIntrinsicHeight() / (float) badge.getIntrinsicWidth();
            int height = (int) (width * wRatio);
            // past 150 the banner slides right so that only the badge and check remain
            int shaderStartX = (int) (mwidth - paint.measureText(objective.name) - width * 2 - edgePadding * 4 + (count - 150) * (paint.measureText(objective.name) + edgePadding) / 50F);
            // Below 150 the slide term is dropped. Example, portrait at width 1000 with a name
            // measuring 200: the start is 1000-200-160-40 = 600 until count 149. At 175 it is
            // 600+25*210/50 = 705, and at 200 it is 810, leaving the badge at 820 to 900 and the
            // check at 910 to 990.
            if (count < 150)
                shaderStartX =  (int) (mwidth - paint.measureText(objective.name) - width * 2 - edgePadding * 4);
            roundRect.reset();
            // The outline spans from the sliding start to the right edge, so the banner shrinks
            // from the left as shaderStartX grows.
            roundRect.addRoundRect(shaderStartX, 0, mwidth, mheight, dp * 5, dp * 5, Path.Direction.CW);
            // Clipping to the rounded outline keeps the badge and text from painting past the
            // banner's left edge while it slides.
            canvas.clipPath(roundRect);

            // An outer round rect in gray0 with a gray2 one inset by dp on every side leaves a
            // one-dp border. gray0, gray2, white, dp and paint are inherited from BasicView.
            paint.setColor(gray0);
            canvas.drawRoundRect(shaderStartX, 0, mwidth, mheight, dp * 5, dp * 5, paint);
            paint.setColor(gray2);
            canvas.drawRoundRect(shaderStartX + dp, dp, mwidth - dp, mheight - dp, dp * 5, dp * 5, paint);

            // The badge is anchored to the moving start, so it slides along with the banner's left
            // edge.
            badge.setBounds(shaderStartX + edgePadding, mheight / 2 - height / 2, shaderStartX + edgePadding + width, mheight / 2 + height / 2);
            badge.draw(canvas);

            // The check is a width-sized square anchored to the right edge, so it stays still
            // while the banner collapses toward it.
            check.setBounds(mwidth - edgePadding - width, mheight / 2 - width / 2, mwidth - edgePadding, mheight / 2 + width / 2);
            check.draw(canvas);

            // The name is drawn only before the collapse; after 150 the space it occupied slides
            // out of view. Adding textSize/3 to the midline roughly centres the text vertically.
            if (count < 150) {
                paint.setColor(white);
                paint.setTextSize(mheight / 2);
                canvas.drawText(objective.name, shaderStartX + edgePadding * 2 + width, mheight / 2 + paint.getTextSize() / 3.0F, paint);
            }
        }

        /**
         * Takes whatever sizes the parent offers regardless of the measure mode and reports them
         * as exact, storing them in the inherited mwidth and mheight that onDraw reads.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            //get the available size
            int childWidthSize = MeasureSpec.getSize(widthMeasureSpec);
            int childHeightSize = MeasureSpec.getSize(heightMeasureSpec);
            mwidth = childWidthSize;
            mheight = childHeightSize;
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(mwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mheight, MeasureSpec.EXACTLY));
        }
    }


    /**
     * Each objective supplies an anonymous subclass. run is package-private, so the predicates can
     * only be overridden and called within this package.
     */
    public abstract static class ObjectiveRunnable {
        abstract boolean run(Object data);

    }

    /**
     * Note the argument order: the XP array comes before the coin array, so in the map entries the
     * smaller figures are XP and the larger ones are coins.
     */
    public Objective(String category, String name, String descrip, String drawableName, int[] levels, int[] xp, int[] coins, ObjectiveRunnable checkObjective) {
        this.category = category;
        this.name = name;
        this.description = descrip;
        this.drawableName = drawableName;
        this.levels = levels;
        this.xpRewards = xp;
        this.coinRewards = coins;
        this.check = checkObjective;
        // Only the first objective constructed creates the TinyDB; later ones reuse it. The live
        // constructor does not do this and relies on class initialisation having already built the
        // static objectives.
        if (tinyDB == null) tinyDB = new TinyDB(MyApplication.getContext());
    }

    /**
     * Builds a one-tier objective in the live category from remote data; the category is what lets
     * checkDraftObjectives consider it.
     */
    public Objective(FirebaseLiveDraftObjective liveObjectiveData) {
        this.category = "live";
        this.name = liveObjectiveData.name;
        this.description = liveObjectiveData.description;
        this.drawableName = liveObjectiveData.imageName;
        this.expiry = liveObjectiveData.endTime;
        // The single tier targets a count of 1, so under checkObjectives the reward would be paid
        // on the first recorded success.
        this.levels = new int[]{1};
        this.xpRewards = new int[]{liveObjectiveData.xpReward};
        this.coinRewards = new int[]{liveObjectiveData.coinReward};

        // The predicate captures liveObjectiveData and reads it at each run, not at construction,
        // so the expiry is checked against the clock every time.
        this.check = new ObjectiveRunnable() {
            boolean run(Object data) {
                if (!(data instanceof SquadView)) return false;
                // Once endTime is earlier than now, the objective no longer matches any squad.
                if (liveObjectiveData.endTime.compareTo(Timestamp.now()) < 0) return false;
                //requirements
                SquadView sv = (SquadView) data;
                // Chemistry is a minimum here, unlike the exact match in static drafts. A zero
                // threshold means no requirement, and only the threshold for the active chemistry
                // system is applied.
                if (liveObjectiveData.chemNew != 0 && tinyDB.newChemSystem() && sv.chemistry < liveObjectiveData.chemNew)
                    return false;
                if (liveObjectiveData.chemOld != 0 && !tinyDB.newChemSystem() && sv.chemistry < liveObjectiveData.chemOld)
                    return false;
                // A zero rating disables the check; otherwise the squad rating must reach it.
                if (liveObjectiveData.rating != 0 && sv.rating < liveObjectiveData.rating)
                    return false;

                // Tally maps count how many starters share each league, club, nation and card
                // type, so that each requirement below becomes a single lookup.
                HashMap<Integer, Integer> leagues = new HashMap<Integer, Integer>();
                HashMap<Integer, Integer> clubs = new HashMap<Integer, Integer>();
                HashMap<Integer, Integer> nations = new HashMap<Integer, Integer>();
                HashMap<String, Integer> cardTypes = new HashMap<String, Integer>();

                for (int i = 0; i < 11; i++) {
                    // Empty starting slots are skipped, so a partial squad is still evaluated,
                    // using only the players present.
                    if (sv.squad[i] == null) continue;
                    if (!cardTypes.containsKey(sv.squad[i].cardType))
                        cardTypes.put(sv.squad[i].cardType, 1);
                    else
                        cardTypes.put(sv.squad[i].cardType, cardTypes.get(sv.squad[i].cardType) + 1);
                    if (!leagues.containsKey(sv.squad[i].league))
                        leagues.put(sv.squad[i].league, 1);
                    else
                        leagues.put(sv.squad[i].league, leagues.get(sv.squad[i].league) + 1);
                    if (!clubs.containsKey(sv.squad[i].club))
                        clubs.put(sv.squad[i].club, 1);
                    else
                        clubs.put(sv.squad[i].club, clubs.get(sv.squad[i].club) + 1);
                    if (!nations.containsKey(sv.squad[i].nation))
                        nations.put(sv.squad[i].nation, 1);
                    else
                        nations.put(sv.squad[i].nation, nations.get(sv.squad[i].nation) + 1);
                }

                // Zero ids disable a requirement, so an id of 0 can never be demanded. containsKey
                // is checked first because get on a missing key returns null, and comparing that
                // with an int would throw when unboxed. Example: club1num 3 with two players from
                // club1 fails.
                if (liveObjectiveData.club1 != 0) {
                    // With a requirement present, even a required count of 0 still needs at least
                    // one such player, because of this presence check.
                    if (!clubs.containsKey(liveObjectiveData.club1)) return false;
                    if (clubs.get(liveObjectiveData.club1) < liveObjectiveData.club1num) return false;
                }
                if (liveObjectiveData.club2 != 0) {
                    if (!clubs.containsKey(liveObjectiveData.club2)) return false;
                    if (clubs.get(liveObjectiveData.club2) < liveObjectiveData.club2num) return false;
                }
                // League requirements work the same way: a zero id means no requirement, otherwise
                // the id must be present at least the stated number of times.
                if (liveObjectiveData.league1 != 0) {
                    if (!leagues.containsKey(liveObjectiveData.league1)) return false;
                    if (leagues.get(liveObjectiveData.league1) < liveObjectiveData.league1num)
                        return false;
                }
                if (liveObjectiveData.league2 != 0) {
                    if (!leagues.containsKey(liveObjectiveData.league2)) return false;
                    if (leagues.get(liveObjectiveData.league2) < liveObjectiveData.league2num)
                        return false;
                }
                // Nation requirements follow the same zero-disables, presence-then-count pattern.
                if (liveObjectiveData.nation1 != 0) {
                    if (!nations.containsKey(liveObjectiveData.nation1)) return false;
                    if (nations.get(liveObjectiveData.nation1) < liveObjectiveData.nation1num)
                        return false;
                }
                if (liveObjectiveData.nation2 != 0) {
                    if (!nations.containsKey(liveObjectiveData.nation2)) return false;
                    if (nations.get(liveObjectiveData.nation2) < liveObjectiveData.nation2num)
                        return false;
                }
                // Card types are strings, so null marks an absent requirement instead of 0.
                // Matching is exact on the whole card type string.
                if (liveObjectiveData.cardType1 != null) {
                    if (!cardTypes.containsKey(liveObjectiveData.cardType1)) return false;
                    if (cardTypes.get(liveObjectiveData.cardType1) < liveObjectiveData.cardType1num)
                        return false;
                }
                if (liveObjectiveData.cardType2 != null) {
                    if (!cardTypes.containsKey(liveObjectiveData.cardType2)) return false;
                    if (cardTypes.get(liveObjectiveData.cardType2) < liveObjectiveData.cardType2num)
                        return false;
                }
                // Reached only when every enabled requirement holds; a live objective with none
                // set matches any unexpired squad.
                return true;
            }
        };
    }

    /**
     * Resolves drawableName through the first marker it contains, in the order badge, league,
     * player. Other names are looked up as drawable resources by name.
     */
    public Drawable drawable(View view) {
        Context context = MyApplication.getContext();
        // contains is used rather than startsWith, and the checks run in order, so a name holding
        // a marker anywhere takes that branch; names like flag_ fall through to the resource
        // lookup.
        if (drawableName.contains("badge_")) {

            int index = drawableName.indexOf("_");
            // The number after the first underscore picks the image. Example: badge_243 gives
            // index 5, substring 243, and getBadgeImg(243, view). These branches expect a numeric
            // suffix, since parseInt sits outside the try.
            return MyApplication.getBadgeImg(Integer.parseInt(drawableName.substring(index + 1)), view);
        } else if (drawableName.contains("league_")) {
            int index = drawableName.indexOf("_");
            return MyApplication.getLeagueImg(Integer.parseInt(drawableName.substring(index + 1)), view);
        } else if (drawableName.contains("player_")) {
            int index = drawableName.indexOf("_");
            return MyApplication.getFaceImg(Integer.parseInt(drawableName.substring(index + 1)), view);
        } else {
            // getIdentifier returns 0 for an unknown name, and getDrawable with 0 throws
            // Resources.NotFoundException, so an unknown name ends up as the silhouette logo.
            try {
                return ContextCompat.getDrawable(context, context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()));
            } catch (Exception e) {
                return ContextCompat.getDrawable(context, R.drawable.logo_silhouette);
            }
        }
    }


}
