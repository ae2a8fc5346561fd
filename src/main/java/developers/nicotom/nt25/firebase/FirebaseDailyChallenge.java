package developers.nicotom.nt25.firebase;

import com.google.firebase.firestore.QueryDocumentSnapshot;

public class FirebaseDailyChallenge {
    public int packs;
    public int matches;
    public int drafts;
    public int coinReward;
    public String date;

    public FirebaseDailyChallenge(int packs, int matches, int drafts, int coinReward, String date) {
        this.packs = packs;
        this.matches = matches;
        this.drafts = drafts;
        this.coinReward = coinReward;
        this.date = date;
    }

    public static FirebaseDailyChallenge buildFromOnlineData(QueryDocumentSnapshot bidData) {
        try {
            return new FirebaseDailyChallenge(bidData.getLong("packs").intValue(),
                    bidData.getLong("matches").intValue(),
                    bidData.getLong("drafts").intValue(),
                    bidData.getLong("coinreward").intValue(),
                    bidData.getString("date"));
        } catch (NullPointerException ignored) {
            return null;
        }
    }
}
