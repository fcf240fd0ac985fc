/*
 * A binder proxy using the same marshalling as ModuleLoaderProxy, with two calls. Both write a
 * wrapper, a string, an int and a second wrapper, and both unwrap the reply's strong binder.
 */
package app.module;

import app.binder.BaseProxy;
import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ModuleLoaderProxyV2 extends BaseProxy {

	public ModuleLoaderProxyV2(IBinder iBinder, String str, int versionToCall) {
		super(iBinder, str, versionToCall);
    }

	public final IObjectWrapper getModuleWithOptions(ObjectWrapper iObjectWrapper, String str, int i, ObjectWrapper iObjectWrapper2) throws RemoteException {
		Parcel data = obtainData();
		com.google.android.gms.internal.common.e_2.b(data, iObjectWrapper);
		data.writeString(str);
		data.writeInt(i);
		com.google.android.gms.internal.common.e_2.b(data, iObjectWrapper2);
		// Code 2 here, whereas ModuleLoaderProxy sends the same argument layout under code 8.
		Parcel reply = transactAndReadReply(data, 2);
		IObjectWrapper androidBinder = ObjectWrapper.asInterface(reply.readStrongBinder());
		reply.recycle();
		return androidBinder;
	}

	public final IObjectWrapper getRemoteModuleWithExtras(ObjectWrapper iObjectWrapper, String str, int i, ObjectWrapper iObjectWrapper2) throws RemoteException {
		Parcel data = obtainData();
		com.google.android.gms.internal.common.e_2.b(data, iObjectWrapper);
		data.writeString(str);
		data.writeInt(i);
		com.google.android.gms.internal.common.e_2.b(data, iObjectWrapper2);
		// The layout is identical to getModuleWithOptions; only code 3 separates the two calls.
		Parcel reply = transactAndReadReply(data, 3);
		IObjectWrapper androidBinder = ObjectWrapper.asInterface(reply.readStrongBinder());
		reply.recycle();
		return androidBinder;
	}
}
