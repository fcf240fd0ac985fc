/*
 * Adds nothing to BinderProxy; the caller supplies both the binder and its token.
 */
package ads.bridge;

import android.os.IBinder;

public final class BinderProxy2 extends BinderProxy {
  public BinderProxy2(IBinder binder, String token) {
    super(binder, token);
  }
}
