/*
 * Builds a fixed lookup table that turns each ActivityType constant into a small case number, so a
 * switch over ActivityType can index this array by the value's ordinal and branch on the stored
 * number. The table is filled once, when the class initializes, and is then shared by every switch
 * that reads it.
 */
package activitymaps;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;

// Ordinal-to-case table for switches over ActivityType.
public abstract class ActivityTypeMapping {
    /**
     * Indexed by runtime ordinal; it holds 1 to 17 for the listed constants and 0 for any constant
     * without an entry, and 0 matches no case, so such values reach the default branch.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$ActivityType;

    static {
        // Sized from the runtime enum, so indexing by any constant's ordinal stays in range even
        // if constants were added or reordered.
        int[] activityTypes = new int[ActivityType.values().length];
        // Each store is guarded on its own: if a constant is missing at runtime, NoSuchFieldError
        // is swallowed and only that slot stays 0. For example, CYCLING still maps to 4 whatever
        // its ordinal is.
        try {
            activityTypes[ActivityType.WALKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.HIKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.CYCLING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.SKIING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.SKITOURING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.SNOWBOARDING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.SPLITBOARDING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.ROAD_BIKE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.MTB.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.E_BIKE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.GRAVEL_BIKE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.DOWNHILL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.BOAT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.CANOEING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.KAYAKING.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypes[ActivityType.SUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$ActivityType = activityTypes;
    }
}
