/*
 * Marker binder interface for a rewarded ad; it declares no methods.
 */
package ads.bridge;

import android.os.IInterface;

public interface IRewardedAd extends IInterface {
}
