/*
 * Decodes unconfirmed-click binder calls and forwards them to the listener of the
 * UnconfirmedClickAdapter this object must be. Code 1 delivers a URL string, code 2 a cancellation
 * with no arguments, and any other code returns false.
 */
package ads.bridge;

import android.os.Parcel;

public abstract class UnconfirmedClickStub extends BinderStub {
  public UnconfirmedClickStub(String name) {
    super(name);
  }

  @Override
  public final boolean onTransact(int method, Parcel data, Parcel reply) {
    switch (method) {
      case 1:
        String url = data.readString();
        ParcelUtils.checkNoMoreData(data);
        ((UnconfirmedClickAdapter) this).listener.onUnconfirmedClickReceived(url);
        break;
      case 2:
        ((UnconfirmedClickAdapter) this).listener.onUnconfirmedClickCancelled();
        break;
      default:
        return false;
    }

    reply.writeNoException();
    return true;
  }
}
