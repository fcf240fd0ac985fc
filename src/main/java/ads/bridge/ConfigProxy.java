package ads.bridge;

import android.os.IBinder;

/**
 * Plain proxy for the config service.
 */
public final class ConfigProxy extends BinderProxy {
    public ConfigProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
