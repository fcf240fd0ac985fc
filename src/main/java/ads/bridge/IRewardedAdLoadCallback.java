/*
 * Binder interface for rewarded-ad outcomes: loaded, failed to load with an int code, and failed
 * to show.
 */
package ads.bridge;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface IRewardedAdLoadCallback extends IInterface {
    void onAdFailedToLoad(int errorCode);

    void onAdFailedToShow(zze adError);

    void onAdLoaded();
}
