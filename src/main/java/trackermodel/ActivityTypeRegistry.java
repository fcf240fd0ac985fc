/*
 * Builds the activity list once through a Kotlin lazy initializer; getActivities returns that
 * cached value, cast to List, on every call after the first.
 */
package trackermodel;

import java.util.List;

import lazyvalues.LazyValue;

public final class ActivityTypeRegistry {
    public static final ActivityTypeRegistry INSTANCE = new ActivityTypeRegistry();

    // Built on first access.
    public static final LazyValue lazyActivities;

    static {
        lazyActivities = kotlin.LazyKt.lazy(DistanceUnitFlowCollector.database);
    }

    public static List getActivities() {
        return (List) lazyActivities.getValue();
    }

}
