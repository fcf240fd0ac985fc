/*
 * Untyped binder proxy that only holds a remote binder and its interface descriptor.
 */
package ads.bridge;

import android.os.IBinder;

public final class AdServiceProxy extends BinderProxy {
    public AdServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
