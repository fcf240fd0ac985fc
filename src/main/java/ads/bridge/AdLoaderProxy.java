/*
 * Client proxy that asks a remote service for an ad-loader binder: getAdLoader marshals its
 * arguments in a fixed order, runs transaction 1 and returns the strong binder read from the reply
 * parcel.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.Parcel;

import ads.wrapper.IObjectWrapper;

public final class AdLoaderProxy extends BinderProxy {
    public AdLoaderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final IBinder getAdLoader(IObjectWrapper iObjectWrapper, String str, AdRequestData requestData, int i) {
        Parcel parcelB = obtainData();
        ParcelUtils.writeStrongInterface(parcelB, iObjectWrapper);
        parcelB.writeString(str);
        ParcelUtils.writeStrongInterface(parcelB, requestData);
        // The fixed int is written last, after the three arguments, because parcel order is the
        // wire format.
        parcelB.writeInt(250505300);
        Parcel parcelC = transactWithReply(parcelB, 1);
        IBinder strongBinder = parcelC.readStrongBinder();
        // The reply is recycled only after the binder has been read out of it.
        parcelC.recycle();
        return strongBinder;
    }
}
