/*
 * Marker binder interface for an app-open ad; it declares no methods.
 */
package ads.bridge;

import android.os.IInterface;

public interface IAppOpenAd extends IInterface {
}
