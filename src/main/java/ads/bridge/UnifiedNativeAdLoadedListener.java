/*
 * Callback contract, usable across a binder as an IInterface, for receiving a loaded unified
 * native ad.
 */
package ads.bridge;

import android.os.IInterface;

public interface UnifiedNativeAdLoadedListener extends IInterface {
  void onUnifiedNativeAdLoaded(UnifiedNativeAdHolder ad);
}
