/*
 * Receives app-open load results over binder and forwards them to an AdLoadCallback. Code 1 turns
 * the incoming binder into an IAppOpenAdListener and hands an AppOpenAdImpl to onAdLoaded; code 3
 * reads an error parcelable and calls onAdFailedToLoad; code 2 only consumes its int. The callback
 * and request info come from AppOpenAdCallbackProxy fields reached by casting this, so the
 * concrete object must be that subclass.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.zze;

public abstract class AppOpenLoadCallbackStub extends BinderStub implements IAppOpenLoadCallback {
    public AppOpenLoadCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            IBinder readStrongBinder = parcel.readStrongBinder();
            IAppOpenAdListener appOpenAd;
            if (readStrongBinder == null) {
                appOpenAd = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                // A same-process binder yields its local object from queryLocalInterface;
                // otherwise, or when that object is of another type, the binder is wrapped in an
                // AppOpenAdBinderProxy.
                appOpenAd = queryLocalInterface instanceof IAppOpenAdListener ? (IAppOpenAdListener) queryLocalInterface : new AppOpenAdBinderProxy(readStrongBinder);
            }
            ParcelUtils.enforceNoDataAvail(parcel);
            AppOpenAdCallbackProxy callbackProxy = (AppOpenAdCallbackProxy) this;
            AdLoadCallback loadCallback = callbackProxy.loadCallback;
            // With no callback set the transaction is still acknowledged and the loaded ad is
            // dropped.
            if (loadCallback != null) {
                loadCallback.onAdLoaded(new AppOpenAdImpl(appOpenAd, callbackProxy.requestInfo));
            }
        } else {
            if (code != 2) {
                if (code != 3) {
                    // Unknown codes return false before any reply is written.
                    return false;
                }
                zze adError = (zze) ParcelUtils.readTypedObject(parcel, zze.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                AdLoadCallback loadCallback = ((AppOpenAdCallbackProxy) this).loadCallback;
                if (loadCallback != null) {
                    loadCallback.onAdFailedToLoad(adError.zzb());
                }
            } else {
                // Code 2 carries one int that is read and discarded so the parcel is fully
                // consumed before the no-data check.
                parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
            }
        }
        reply.writeNoException();
        return true;
    }
}
