/*
 * Binder proxy typed as a UnifiedNativeAdLoadedListener, passing its binder and descriptor
 * straight to BinderProxy.
 */
package ads.bridge;

import android.os.IBinder;

public final class AdLoaderBinderProxy extends BinderProxy implements UnifiedNativeAdLoadedListener {
    public AdLoaderBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
