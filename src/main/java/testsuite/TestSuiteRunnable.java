/*
 * Runnable that calls one of two static TestSuiteActivity methods on the given activity: action 0
 * calls c, and every other value calls d.
 */
package testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteRunnable implements Runnable {

    public final int action;
    public final TestSuiteActivity activity;

    public TestSuiteRunnable(TestSuiteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                TestSuiteActivity.c(activity);
                return;
            default:
                TestSuiteActivity.d(activity);
                return;
        }
    }
}
