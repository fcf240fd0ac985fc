/*
 * Maps a numeric kind to a factory lambda. Only kind 10 exists; it yields the screen that holds
 * the premium features fragment.
 */
package callbacks

import billing.FragmentScreen
import com.quanoria.android.apps.uiads.PremiumUIFragment

/** The callbacks built by kind (the package's ActionCallback name is the () -> Unit type, so they sit here). */
object ActionCallbacks {
    /**
     * Kind 10 is TrackerApp's billing screen: the child that the paywall (BillingFragment) shows
     * above its plans, the premium features ([PremiumUIFragment]).
     */
    fun ActionCallback(kind: Int): () -> Any? = when (kind) {
        // Each call of the lambda makes a new FragmentScreen. Any other kind fails at once with
        // IllegalArgumentException, before any lambda is made.
        10 -> { -> FragmentScreen(PremiumUIFragment::class) }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
