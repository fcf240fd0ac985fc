/*
 * A BinderProxy with no added behaviour; the caller chooses the interface token.
 */
package ads.bridge;

import android.os.IBinder;

public final class UnifiedNativeAdProxy extends BinderProxy {
  public UnifiedNativeAdProxy(IBinder binder, String token) {
    super(binder, token);
  }
}
