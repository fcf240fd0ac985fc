/*
 * Abstract IAppOpenAdListener stub built with a null descriptor, plus a static constant ZERO set
 * to 0.
 */
package ads.bridge;

public abstract class AppOpenAdStub extends BinderStub implements IAppOpenAdListener {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    protected AppOpenAdStub() {
        super(null);
    }
}
