/*
 * Turns transaction 1 on the IOnUnifiedNativeAdLoadedListener descriptor into a call to
 * onUnifiedNativeAdLoaded, which subclasses supply.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class UnifiedNativeAdLoadedStub extends BinderStub implements UnifiedNativeAdLoadedListener {
  public UnifiedNativeAdLoadedStub() {
    super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
  }

  @Override
  public final boolean onTransact(int method, Parcel data, Parcel reply) {
    switch (method) {
      case 1:
        UnifiedNativeAdHolder ad;
        IBinder binder = data.readStrongBinder();
        // A null binder gives a null ad rather than an error.
        if (binder == null) {
          ad = null;
        } else {
          // Within one process, queryLocalInterface can return the holder itself, which is then
          // reused. Otherwise the remote binder is wrapped in a new UnifiedNativeAdHolder.
          IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
          ad = local instanceof UnifiedNativeAdHolder
            ? (UnifiedNativeAdHolder) local
            : new UnifiedNativeAdHolder(binder, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
        }
        ParcelUtils.checkNoMoreData(data);
        onUnifiedNativeAdLoaded(ad);
        reply.writeNoException();
        return true;
      default:
        return false;
    }
  }
}
