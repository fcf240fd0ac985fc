/*
 * Turns each ActivityType into its localized, user-facing name by reading a string resource from
 * the shared UI resources through the caller's Context.
 */
package activitymaps

import android.content.Context
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.telvilor.coreui.R

/**
 * The label is looked up again on every call, so it follows the Context's current locale. The when
 * has no else branch, so a new ActivityType constant will not compile until it gets a branch here.
 */
fun ActivityType.toLabel(context: Context): String {
    return when (this) {
        ActivityType.WALKING -> context.getString(R.string.walking)
        ActivityType.RUNNING -> context.getString(R.string.running)
        ActivityType.HIKING -> context.getString(R.string.hiking)
        ActivityType.CYCLING -> context.getString(R.string.cycling)
        ActivityType.SKIING -> context.getString(R.string.skiing)
        ActivityType.SKITOURING -> context.getString(R.string.ski_touring)
        ActivityType.SNOWBOARDING -> context.getString(R.string.snowboarding)
        ActivityType.SPLITBOARDING -> context.getString(R.string.splitboarding)
        ActivityType.ROAD_BIKE -> context.getString(R.string.road_bike)
        ActivityType.MTB -> context.getString(R.string.mtb)
        ActivityType.E_BIKE -> context.getString(R.string.e_bike)
        ActivityType.GRAVEL_BIKE -> context.getString(R.string.gravel_bike)
        ActivityType.DOWNHILL -> context.getString(R.string.downhill_bike)
        // BOAT is shown with the sailing label.
        ActivityType.BOAT -> context.getString(R.string.sailing)
        ActivityType.CANOEING -> context.getString(R.string.canoeing)
        ActivityType.KAYAKING -> context.getString(R.string.kayaking)
        ActivityType.SUP -> context.getString(R.string.sup)
    }
}
