/*
 * Abstract Binder base implementing the service interface, with a zero transaction-code constant.
 */
package app.referrer;

import android.os.Binder;

public abstract class GetInstallReferrerStub extends Binder implements IGetInstallReferrerService {
    public static final int FIRST_TRANSACTION;

    static {
        FIRST_TRANSACTION = 0;
    }
}
