/*
 * Wraps a raw IBinder; asBinder returns null until remoteBinder is assigned.
 */
package dynamiclinks;

import android.os.IBinder;

public final class DynamicLinksProxy implements DynamicLinksService {

    public IBinder remoteBinder;

    @Override
    public final IBinder asBinder() {
        return this.remoteBinder;
    }
}
