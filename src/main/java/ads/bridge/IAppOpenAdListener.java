/*
 * Marker binder interface for an app-open ad listener, with no methods.
 */
package ads.bridge;

import android.os.IInterface;

public interface IAppOpenAdListener extends IInterface {
}
