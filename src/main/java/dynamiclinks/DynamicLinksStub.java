/*
 * Abstract Binder base whose only content is a constant flags field set to 0.
 */
package dynamiclinks;

import android.os.Binder;

public abstract class DynamicLinksStub extends Binder implements DynamicLinksService {

    public static final int flags;

    static {
        flags = 0;
    }

}
