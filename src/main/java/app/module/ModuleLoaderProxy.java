/*
 * A binder proxy whose four calls share one pattern. Each fills a Parcel from obtainData, sends it
 * with transactAndReadReply under a fixed transaction code, and turns the reply's strong binder
 * into an IObjectWrapper. The write order (wrapper, string, then int, flag and long, or int and a
 * second wrapper) must match what the receiving side reads.
 */
package app.module;

import app.binder.BaseProxy;
import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ModuleLoaderProxy extends BaseProxy {

	public ModuleLoaderProxy(IBinder iBinder, String str, int versionToCall) {
		super(iBinder, str, versionToCall);
    }

	public final IObjectWrapper getLocalModule(ObjectWrapper iObjectWrapper, String str, int versionToCall) throws RemoteException {
		// The wrapper is given to e_2.b together with data before anything else is written, in
		// every method here.
		Parcel data = obtainData();
		com.google.android.gms.internal.common.e_2.b(data, iObjectWrapper);
		data.writeString(str);
		data.writeInt(versionToCall);
		// Each method uses its own fixed code: 2 here, then 4, 7 and 8 below.
		Parcel reply = transactAndReadReply(data, 2);
		IObjectWrapper androidBinder = ObjectWrapper.asInterface(reply.readStrongBinder());
		// The reply is recycled only after its binder has been read, because a recycled Parcel
		// goes back to the pool.
		reply.recycle();
		return androidBinder;
	}

	public final IObjectWrapper getRemoteModule(ObjectWrapper iObjectWrapper, String str, int versionToCall) throws RemoteException {
		Parcel data = obtainData();
		com.google.android.gms.internal.common.e_2.b(data, iObjectWrapper);
		data.writeString(str);
		data.writeInt(versionToCall);
		Parcel reply = transactAndReadReply(data, 4);
		IObjectWrapper androidBinder = ObjectWrapper.asInterface(reply.readStrongBinder());
		reply.recycle();
		return androidBinder;
	}

	public final IObjectWrapper getModuleWithTimeout(ObjectWrapper iObjectWrapper, String str, boolean b, long timeout) throws RemoteException {
		Parcel data = obtainData();
		com.google.android.gms.internal.common.e_2.b(data, iObjectWrapper);
		data.writeString(str);
		// The boolean travels as int 1 or 0, followed by the long, so the receiver must read them
		// in that order.
		data.writeInt(b ? 1 : 0);
		data.writeLong(timeout);
		Parcel reply = transactAndReadReply(data, 7);
		IObjectWrapper androidBinder = ObjectWrapper.asInterface(reply.readStrongBinder());
		reply.recycle();
		return androidBinder;
	}

	public final IObjectWrapper getModuleWithOptions(ObjectWrapper iObjectWrapper, String str, int i, ObjectWrapper iObjectWrapper2) throws RemoteException {
		Parcel data = obtainData();
		com.google.android.gms.internal.common.e_2.b(data, iObjectWrapper);
		data.writeString(str);
		data.writeInt(i);
		// The second wrapper is written last, after the int.
		com.google.android.gms.internal.common.e_2.b(data, iObjectWrapper2);
		Parcel reply = transactAndReadReply(data, 8);
		IObjectWrapper androidBinder = ObjectWrapper.asInterface(reply.readStrongBinder());
		reply.recycle();
		return androidBinder;
	}
}
