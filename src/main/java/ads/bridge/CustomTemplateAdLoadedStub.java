/*
 * Abstract binder stub that turns transaction 1 into a call to onCustomTemplateAdLoaded, which
 * subclasses implement. The incoming binder becomes the local CustomTemplateAd when one lives in
 * this process, otherwise a CustomTemplateAdProxy; a null binder yields a null ad.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CustomTemplateAdLoadedStub extends BinderStub implements ICustomTemplateAdLoadedListener {
    public CustomTemplateAdLoadedStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            IBinder readStrongBinder = parcel.readStrongBinder();
            CustomTemplateAd customTemplateAd = null;
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                customTemplateAd = queryLocalInterface instanceof CustomTemplateAd ? (CustomTemplateAd) queryLocalInterface : new CustomTemplateAdProxy(readStrongBinder);
            }
            ParcelUtils.enforceNoDataAvail(parcel);
            onCustomTemplateAdLoaded(customTemplateAd);
            reply.writeNoException();
            return true;
        }
        // Any code other than 1 writes no reply and returns false.
        return false;
    }
}
