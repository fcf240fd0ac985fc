/*
 * Gives each SailType constant a case number, from JIB as 1 through MAIN as 4, stored at that
 * constant's ordinal so switches over SailType can branch by array lookup.
 */
package activitymaps;

import com.quanoria.android.apps.tracker.coremodel.boat.SailType;

// Ordinal-to-case table for switches over SailType.
public abstract class SailTypeMapping {
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$boat$SailType;

    static {
        // Slots for constants not set below, or missing at runtime, stay 0 and match no case.
        int[] sailTypes = new int[SailType.values().length];
        try {
            sailTypes[SailType.JIB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sailTypes[SailType.GENOA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sailTypes[SailType.SPINNAKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sailTypes[SailType.MAIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$boat$SailType = sailTypes;
    }
}
