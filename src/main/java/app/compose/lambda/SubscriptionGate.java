/*
 * Holds a fixed set of subscription product IDs, built when the class is loaded, and a check that
 * asks the billing controller whether premium is owned.
 */
package app.compose.lambda;

import java.util.Set;

import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl;

import kotlin.collections.ArraysKt;

import billinglib.BillingLibrary;

public abstract class SubscriptionGate {

    public static final Set<String> subscriptionProductIds;

    static {
        subscriptionProductIds = ArraysKt.toSet(new String[]{"sub_boat_tracker", "sub_boat_tracker"});
    }

    /**
     * Both BillingLibrary.instance and BillingControllerImpl.instance must be set first; if either
     * is null this throws IllegalArgumentException instead of returning false.
     */
    public static boolean isSubscribed() {
        if (BillingLibrary.instance == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        BillingControllerImpl controller = BillingControllerImpl.instance;
        if (controller == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return controller.hasPremium();
    }

}
