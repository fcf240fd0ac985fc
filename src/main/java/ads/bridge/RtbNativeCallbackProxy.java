/*
 * Wraps a binder as a BinderProxy whose token is always the rtb INativeCallback descriptor.
 */
package ads.bridge;

import android.os.IBinder;

public final class RtbNativeCallbackProxy extends BinderProxy {
  public RtbNativeCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
  }
}
