package adformats;

/** A rewarded ad and the listener told when the user earns the reward. */
public class RewardedAdItem {
    /**
     * Fixed at construction; the item never calls it itself.
     */
    public final RewardListener rewardListener;

    public RewardedAdItem(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public interface RewardListener {
        void onUserEarnedReward();
    }
}
