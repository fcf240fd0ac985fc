package ads.bridge;

import android.os.IBinder;

/**
 * Client-side binder proxy for a rewarded ad.
 */
public final class RewardedAdProxy extends BinderProxy implements IRewardedAd {
    public RewardedAdProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
