/*
 * Reports to the ServiceClient superclass the start action, the interface descriptor and a minimum
 * version, and turns a connected IBinder into a DynamicLinksService. The descriptor returned by
 * getInterfaceDescriptor is the same string that createServiceInterface queries, so an in-process
 * implementation registered under it can be found.
 */
package dynamiclinks;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import clientsettings.ClientSettings;
import gmsclient.ServiceClient;

public final class DynamicLinksClient extends ServiceClient {
    @Override // gmsclient.ServiceClient
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override // gmsclient.ServiceClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        DynamicLinksService dynamicLinksStubAsInterface;
        // Reading the field makes sure the stub class is initialized.
        int flags = DynamicLinksStub.flags;
        // A null binder yields null rather than a proxy wrapped around nothing.
        if (iBinder == null) {
            dynamicLinksStubAsInterface = null;
        } else {
            // queryLocalInterface returns the object registered in this process for this
            // descriptor, if there is one; when that object implements DynamicLinksService, it is
            // used directly with no proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
            if (localInterface instanceof DynamicLinksService) {
                dynamicLinksStubAsInterface = (DynamicLinksService) localInterface;
            } else {
                // Otherwise, when there is no local object or it is of another type, the raw
                // binder is wrapped. The binder must be set before the proxy is returned, because
                // asBinder only hands back that field.
                DynamicLinksProxy proxy = new DynamicLinksProxy();
                proxy.remoteBinder = iBinder;
                dynamicLinksStubAsInterface = proxy;
            }
        }
        return dynamicLinksStubAsInterface;
    }

    @Override // gmsclient.ServiceClient
    public final String getInterfaceDescriptor() {
        return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override // gmsclient.ServiceClient
    public final String getStartServiceAction() {
        return "com.google.firebase.dynamiclinks.service.START";
    }

    @Override // gmsclient.ServiceClient
    public final boolean usesGooglePlayServices() {
        return true;
    }

    public DynamicLinksClient(Context context, Looper looper, int clientId, ClientSettings settings,
            com.google.android.gms.common.api.f_2 connectionCallbacks,
            com.google.android.gms.common.api.g_2 connectionFailedListener) {
        super(context, looper, clientId, settings, connectionCallbacks, connectionFailedListener);
    }
}
