/*
 * Holds process-wide static state: a Context, flags, a key, a retry count starting at 1, and a
 * lazily built BSW.
 */
package app.sdk.config;

import android.content.Context;

import com.bytedance.sdk.component.Og.pA.BSW;

import java.util.concurrent.TimeUnit;

public abstract class ConfigHolder {
    public static Context context;
    public static boolean initialized;
    public static BSW config;
    public static String configKey;
    public static int retryTimes = 1;

    public static BSW getConfig() {
        // Built on the first call only; each chained builder call gets 10 * 1000 ms, which is ten
        // seconds.
        if (config == null) {
            config = new BSW.pA("v_config")
                    .pA(10 * 1000, TimeUnit.MILLISECONDS)
                    .Og(10 * 1000, TimeUnit.MILLISECONDS)
                    .KZx(10 * 1000, TimeUnit.MILLISECONDS)
                    .pA();
        }
        return config;
    }

}
