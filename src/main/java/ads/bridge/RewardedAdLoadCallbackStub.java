/*
 * Receives load results for rewarded and rewarded interstitial ads over a binder and relays them
 * to the app's load callback. onTransact reads transaction 1 as loaded, 2 as an int error code and
 * 3 as a zze error, then calls the matching method. Each of those methods picks the callback class
 * by adType. The adLoadCallback must be a RewardedAdLoadCallback when adType is 0 and a
 * RewardedInterstitialAdLoadCallback otherwise, or the casts throw.
 */
package ads.bridge;

import android.os.Parcel;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedAdLoadCallbackStub extends BinderStub implements IRewardedAdLoadCallback {

  /**
   * Passed to onAdLoaded; it must be a RewardedAd2 for type 0 and a RewardedInterstitialAd2
   * otherwise.
   */
  public final Object loadedAd;
  public final AdLoadCallback adLoadCallback;
  // 0: rewarded ad; any other value: rewarded interstitial ad.
  public final int adType;

  private final void ignoreCode(int code) {}

  private final void ignoreStatus(int status) {}

  public RewardedAdLoadCallbackStub(AdLoadCallback adLoadCallback, Object loadedAd, int adType) {
    super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    this.adType = adType;
    this.adLoadCallback = adLoadCallback;
    this.loadedAd = loadedAd;
  }

  @Override
  public final boolean onTransact(int method, Parcel data, Parcel reply) {
    switch (method) {
      case 1:
        onAdLoaded();
        break;
      case 2:
        int errorCode = data.readInt();
        ParcelUtils.checkNoMoreData(data);
        onAdFailedToLoad(errorCode);
        break;
      case 3:
        zze adError = (zze)ParcelUtils.readParcelable(data, zze.CREATOR);
        ParcelUtils.checkNoMoreData(data);
        onAdFailedToShow(adError);
        break;
      default:
        // Unknown codes return false and leave reply untouched.
        return false;
    }
    // Reached only after a handler returns normally, so an exception thrown by a handler skips it.
    reply.writeNoException();
    return true;
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    // Both branches return without touching adLoadCallback, so the int code from transaction 2
    // reaches no callback.
    switch (this.adType) {
      case 0:
        break;
      default:
        break;
    }
  }

  @Override
  public final void onAdFailedToShow(zze adError) {
    switch (adType) {
      case 0:
        RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback)this.adLoadCallback;
        if (rewardedAdLoadCallback != null) {
          // The zze error from transaction 3 is passed to onAdFailedToLoad through its zzb()
          // result.
          rewardedAdLoadCallback.onAdFailedToLoad(adError.zzb());
        }
        return;
      default:
        RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = (RewardedInterstitialAdLoadCallback)this.adLoadCallback;
        if (rewardedInterstitialAdLoadCallback != null) {
          rewardedInterstitialAdLoadCallback.onAdFailedToLoad(adError.zzb());
        }
        break;
    }
  }

  @Override
  public final void onAdLoaded() {
    switch (this.adType) {
      case 0:
        RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback)this.adLoadCallback;
        if (rewardedAdLoadCallback != null) {
          // Here loadedAd is passed even when null; the interstitial branch below checks for null
          // and skips the call.
          rewardedAdLoadCallback.onAdLoaded((RewardedAd2)this.loadedAd);
        }
        break;
      default:
        RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = (RewardedInterstitialAdLoadCallback)this.adLoadCallback;
        if (rewardedInterstitialAdLoadCallback != null) {
          RewardedInterstitialAd2 rewardedInterstitialAd = (RewardedInterstitialAd2)this.loadedAd;
          if (rewardedInterstitialAd != null) {
            rewardedInterstitialAdLoadCallback.onAdLoaded(rewardedInterstitialAd);
            break;
          }
        }
        break;
    }
  }
}
