/*
 * Wraps a binder as a BinderProxy whose token is always the IRewardedCallback descriptor.
 */
package ads.bridge;

import android.os.IBinder;

public final class RewardedCallbackProxy extends BinderProxy {
  public RewardedCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
  }
}
