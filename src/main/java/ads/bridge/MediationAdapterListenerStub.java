/*
 * Bridges mediation adapter events from one binder to another. Incoming transactions arrive
 * through onTransact, which decodes each code's arguments and, for codes 1, 2, 3, 5, 6, 13, 16, 18
 * and 25, calls the matching listener method; the other known codes only consume their arguments.
 * Each forwarding method wraps the adapter in an ObjectWrapper, writes it first into a parcel from
 * the MediationEventListener proxy and sends it under its own outgoing code, so incoming and
 * outgoing codes differ (incoming 5 leaves as 4). With a null proxy nothing is sent.
 */
package ads.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ads.wrapper.ObjectWrapper;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.internal.ads.zzbvb;

public final class MediationAdapterListenerStub extends BinderStub implements MediationAdapterListener {
    /**
     * Wrapped and written as the first argument of every outgoing event, so the receiver can tell
     * which adapter raised it.
     */
    public final Adapter adapter;
    /**
     * Outgoing target, used through its BinderProxy type for obtainData and transactNoResult; each
     * forwarding method checks it for null before building a parcel.
     */
    public final MediationEventListener proxy;

    public MediationAdapterListenerStub(Adapter adapter, MediationEventListener proxy) {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        this.adapter = adapter;
        this.proxy = proxy;
    }

    /**
     * Returns null for a null binder, the local MediationAdapterListener when queryLocalInterface
     * finds one in this process, and otherwise a MediationAdapterListenerProxy that marshals calls
     * over the binder.
     */
    public static MediationAdapterListener asInterface(IBinder iBinder) {
        IInterface queryLocalInterface;
        if (iBinder == null) {
            return null;
        }
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        return queryLocalInterface instanceof MediationAdapterListener ? (MediationAdapterListener) queryLocalInterface : new MediationAdapterListenerProxy(iBinder);
    }

    @Override
    public final void onAdMetadataChanged(zze adError) {
    }

    @Override
    public final void onAdLoaded() {
        BinderProxy proxy = this.proxy;
        if (proxy != null) {
            // Forward the event to the remote listener with the wrapped adapter
            ObjectWrapper wrappedAdapter = new ObjectWrapper(adapter);
            // The wrapper must go in first, as in every outgoing event here, since the receiver
            // reads arguments in write order.
            Parcel parcel = proxy.obtainData();
            ParcelUtils.writeStrongInterface(parcel, wrappedAdapter);
            proxy.transactNoResult(parcel, 4);
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        // Each case reads exactly the arguments its sender wrote, in order, then checks that
        // nothing is left; codes without arguments skip the check. Mismatched reads would shift
        // every later value.
        switch (code) {
            case 1:
                onAdClickedOut();
                break;
            case 2:
                onAdClosed();
                break;
            case 3: {
                int readInt = parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdFailedToLoad(readInt);
                break;
            }
            // These codes carry no arguments and trigger no call, yet are still acknowledged with
            // writeNoException below.
            case 4:
            case 8:
            case 11:
            case 15:
            case 20:
                break;
            case 5:
                onAdLoaded();
                break;
            case 6:
                onAdVisible();
                break;
            case 7: {
                // Code 7 reads a metadata binder; only a local IMediationResponseMetadata is
                // passed on to l.y, and a remote one is ignored.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                    if (queryLocalInterface instanceof IMediationResponseMetadata) {
                        androidx.compose.animation.l.y(queryLocalInterface);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 9: {
                // Code 9 carries two strings that are read and discarded.
                parcel.readString();
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 10: {
                // Code 10 consumes a template-ad binder and then a string, making no listener
                // call.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    if (queryLocalInterface instanceof CustomTemplateAd) {
                        CustomTemplateAd customTemplateAd = (CustomTemplateAd) queryLocalInterface;
                    }
                }
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 12: {
                // Code 12 consumes a single string.
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 13:
                onAdStarted();
                break;
            case 14: {
                // Code 14 reads a reward parcelable without making a call; rewards are forwarded
                // only through code 16.
                zzbvb rewardParcel = (zzbvb) ParcelUtils.readTypedObject(parcel, zzbvb.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 16: {
                // Code 16 turns the binder into an IRewardItem, either the local object or a
                // RewardItemProxy, with null for a null binder, and hands it to onRewarded.
                IBinder readStrongBinder = parcel.readStrongBinder();
                IRewardItem rewardItem;
                if (readStrongBinder == null) {
                    rewardItem = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    rewardItem = queryLocalInterface instanceof IRewardItem ? (IRewardItem) queryLocalInterface : new RewardItemProxy(readStrongBinder);
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                onRewarded(rewardItem);
                break;
            }
            case 17: {
                // Code 17 consumes a single int.
                parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 18:
                onRewardedVideoCompleted();
                break;
            case 19: {
                // Code 19 consumes a Bundle written as a typed object.
                Bundle bundle = (Bundle) ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 21: {
                // Code 21 consumes a single string.
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 22: {
                // Code 22 consumes an int followed by a string, in that order.
                parcel.readInt();
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 23: {
                // Codes 23 and 24 each read an error parcelable and make no call.
                zze adError = (zze) ParcelUtils.readTypedObject(parcel, zze.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 24: {
                zze adError = (zze) ParcelUtils.readTypedObject(parcel, zze.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 25:
                onAdImpression();
                break;
            default:
                return false;
        }
        // Every handled code, including those that only consume arguments, is acknowledged here.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onAppEvent(String str, String str2) {
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        BinderProxy proxy = this.proxy;
        if (proxy != null) {
            ObjectWrapper wrappedAdapter = new ObjectWrapper(adapter);
            Parcel parcel = proxy.obtainData();
            ParcelUtils.writeStrongInterface(parcel, wrappedAdapter);
            parcel.writeInt(errorCode);
            proxy.transactNoResult(parcel, 9);
        }
    }

    @Override
    public final void onRewarded(IRewardItem rewardItem) {
        BinderProxy proxy = this.proxy;
        if (proxy != null) {
            ObjectWrapper wrappedAdapter = new ObjectWrapper(adapter);
            zzbvb rewardParcel = new zzbvb(rewardItem.getRewardType(), rewardItem.getRewardAmount());
            Parcel parcel = proxy.obtainData();
            ParcelUtils.writeStrongInterface(parcel, wrappedAdapter);
            ParcelUtils.writeTypedObject(parcel, rewardParcel);
            proxy.transactNoResult(parcel, 7);
        }
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdError(int i, String str) {
    }

    @Override
    public final void onAdFailedToLoadWithError(zze adError) {
    }

    @Override
    public final void onAdImpression() {
        BinderProxy proxy = this.proxy;
        if (proxy != null) {
            ObjectWrapper wrappedAdapter = new ObjectWrapper(adapter);
            Parcel parcel = proxy.obtainData();
            ParcelUtils.writeStrongInterface(parcel, wrappedAdapter);
            proxy.transactNoResult(parcel, 13);
        }
    }

    @Override
    public final void onAdSkipped() {
    }

    @Override
    public final void onCustomTemplateAdLoaded(CustomTemplateAd customTemplateAd, String str) {
    }

    @Override
    public final void onAdClosed() {
        BinderProxy proxy = this.proxy;
        if (proxy != null) {
            ObjectWrapper wrappedAdapter = new ObjectWrapper(adapter);
            Parcel parcel = proxy.obtainData();
            ParcelUtils.writeStrongInterface(parcel, wrappedAdapter);
            proxy.transactNoResult(parcel, 8);
        }
    }

    @Override
    public final void onAdClickedOut() {
        BinderProxy proxy = this.proxy;
        if (proxy != null) {
            ObjectWrapper wrappedAdapter = new ObjectWrapper(adapter);
            Parcel parcel = proxy.obtainData();
            ParcelUtils.writeStrongInterface(parcel, wrappedAdapter);
            proxy.transactNoResult(parcel, 6);
        }
    }

    @Override
    public final void onAdMetadata(String str) {
    }

    @Override
    public final void onAdUnfilled() {
    }

    @Override
    public final void onAdVisible() {
        BinderProxy proxy = this.proxy;
        if (proxy != null) {
            ObjectWrapper wrappedAdapter = new ObjectWrapper(adapter);
            Parcel parcel = proxy.obtainData();
            ParcelUtils.writeStrongInterface(parcel, wrappedAdapter);
            proxy.transactNoResult(parcel, 3);
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {
        BinderProxy proxy = this.proxy;
        if (proxy != null) {
            ObjectWrapper wrappedAdapter = new ObjectWrapper(adapter);
            Parcel parcel = proxy.obtainData();
            ParcelUtils.writeStrongInterface(parcel, wrappedAdapter);
            proxy.transactNoResult(parcel, 11);
        }
    }

    @Override
    public final void onAdRefreshed() {
    }

    @Override
    public final void onAdStarted() {
        BinderProxy proxy = this.proxy;
        if (proxy != null) {
            ObjectWrapper wrappedAdapter = new ObjectWrapper(adapter);
            Parcel parcel = proxy.obtainData();
            ParcelUtils.writeStrongInterface(parcel, wrappedAdapter);
            proxy.transactNoResult(parcel, 5);
        }
    }
}
