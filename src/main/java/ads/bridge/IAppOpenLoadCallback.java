/*
 * Marker binder interface for an app-open load callback, with no methods.
 */
package ads.bridge;

import android.os.IInterface;

public interface IAppOpenLoadCallback extends IInterface {
}
