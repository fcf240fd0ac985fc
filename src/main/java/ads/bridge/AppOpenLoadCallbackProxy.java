/*
 * Binder proxy typed as IAppOpenLoadCallback, with no methods beyond its BinderProxy base.
 */
package ads.bridge;

import android.os.IBinder;

public final class AppOpenLoadCallbackProxy extends BinderProxy implements IAppOpenLoadCallback {
    public AppOpenLoadCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
