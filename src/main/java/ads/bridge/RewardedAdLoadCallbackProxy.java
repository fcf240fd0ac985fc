/*
 * Client proxy for a rewarded-ad load callback whose failure notification sends transaction 2 with
 * one int in the data parcel.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdLoadCallbackProxy extends BinderProxy implements IRewardedAdLoadCallback {
    public RewardedAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Parcel parcelB = obtainData();
        parcelB.writeInt(1);
        transactNoResult(parcelB, 2);
    }
}
