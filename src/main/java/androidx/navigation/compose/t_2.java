/*
 * Zero-argument action whose int id picks the work at invoke time. Ids 1 to 10 each pass one event
 * string to EventLogger for the Context's activity. Id 0 creates a NavHostController with three
 * navigators registered. Any other id returns the data store file named "user_preferences.pb" for
 * that Context. The return value therefore depends on the id: Unit, a NavHostController, or
 * whatever dataStoreFile returns.
 */
package androidx.navigation.compose;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import analytics.EventLogger;
import kotlin.Unit;
import datastore.DataStoreFiles;

public final class t_2
implements kotlin.jvm.functions.Function0<Object> {
    public final int a;
    public final Context b;

    /**
     * The id is stored unchecked and read only by invoke, so negative ids and ids above 10 reach
     * the default branch instead of raising an error.
     */
    public t_2(Context context, int actionId) {
        this.a = actionId;
        this.b = context;
    }

    @Override
    public final Object invoke() {
        // Cases 1 to 10 log a screen view event for the hosting activity
        switch (this.a) {
            default: {
                // Any id outside 0 through 10, such as 11 or -1, ends here and gets the
                // "user_preferences.pb" file built from this Context.
                return DataStoreFiles.dataStoreFile(this.b, "user_preferences.pb");
            }
            case 10: {
                Context context = this.b;
                // A Context that isn't a FragmentActivity, such as an Application, makes this case
                // return Unit without logging; every logging case repeats this same check.
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                // The null check on EventLogger.instance comes after the activity check, so a
                // non-activity Context returns quietly even when the logger was never set, while
                // an activity Context with no logger throws.
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewSkiResorts");
                return Unit.INSTANCE;
            }
            case 9: {
                Context context = this.b;
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewSettings");
                return Unit.INSTANCE;
            }
            // Ids 8 and 7 send the identical event name, so the logged event alone can't tell
            // which of the two ids fired it.
            case 8: {
                Context context = this.b;
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewActivities");
                return Unit.INSTANCE;
            }
            case 7: {
                Context context = this.b;
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewActivities");
                return Unit.INSTANCE;
            }
            case 6: {
                Context context = this.b;
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewSytaVia");
                return Unit.INSTANCE;
            }
            case 5: {
                Context context = this.b;
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewActivityDetailsMap");
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = this.b;
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewActivityDetailsSegmentDetails");
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = this.b;
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewMain");
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = this.b;
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewActivityDetails");
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = this.b;
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
                if (fragmentActivity == null) return Unit.INSTANCE;
                EventLogger eventLogger = EventLogger.instance;
                if (eventLogger == null) throw new IllegalArgumentException("Required value was null.");
                eventLogger.logEvent(fragmentActivity, "ViewParkResorts");
                return Unit.INSTANCE;
            }
            // Id 0 has no body of its own; it leaves the switch and runs the controller setup that
            // follows.
            case 0: 
        }
        // navigation-compose's NavHostController factory (createNavController)
        androidx.navigation.NavHostController navController = new androidx.navigation.NavHostController(this.b);
        // The graph navigator is built from the controller's own NavigatorProvider, the same
        // provider that it and the two navigators after it are added to.
        navController.getNavigatorProvider().addNavigator(new ComposeNavGraphNavigator(navController.getNavigatorProvider()));
        navController.getNavigatorProvider().addNavigator(new ComposeNavigator());
        navController.getNavigatorProvider().addNavigator(new DialogNavigator());
        // Each id-0 call returns a new controller, because nothing is cached on this object
        // between invocations.
        return navController;
    }
}
