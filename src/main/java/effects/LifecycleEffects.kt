/*
 * Object wrapper that only forwards to OnLifecycleEvent, so observing and disposal behave exactly
 * as there.
 */
package effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

object LifecycleEffects {
    /** [OnLifecycleEvent] under the name the login screens use. */
    @Composable
    fun ObserveLifecycle(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) = OnLifecycleEvent(onEvent)
}
