/*
 * Holds one daily challenge, with target counts of packs, matches and drafts, a coin reward and a
 * date string, read from a Firestore document.
 */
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

    /**
     * If any numeric field is missing, intValue throws on the null, and null is returned instead;
     * the reward is read from the lowercase key "coinreward".
     */
    public static FirebaseDailyChallenge buildFromOnlineData(QueryDocumentSnapshot challengeData) {
        try {
            return new FirebaseDailyChallenge(challengeData.getLong("packs").intValue(),
                    challengeData.getLong("matches").intValue(),
                    challengeData.getLong("drafts").intValue(),
                    challengeData.getLong("coinreward").intValue(),
                    challengeData.getString("date"));
        } catch (NullPointerException ignored) {
            return null;
        }
    }
}
