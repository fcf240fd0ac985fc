/*
 * Binder proxy typed as IAppOpenAd; it adds no methods of its own.
 */
package ads.bridge;

import android.os.IBinder;

public final class AppOpenAdProxy extends BinderProxy implements IAppOpenAd {
    public AppOpenAdProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
