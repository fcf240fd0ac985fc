/*
 * Bridges Android lifecycle events into Compose: an observer is added when the call enters the
 * composition and removed when it leaves; the three functions below are plain aliases of
 * OnLifecycleEvent.
 */
package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls [onEvent] with every lifecycle event of the current lifecycle owner while this is in the
 * composition; the latest [onEvent] is used.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Lets the observer call the newest onEvent after recomposition without removing and re-adding
    // it.
    val currentOnEvent by rememberUpdatedState(onEvent)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if LocalLifecycleOwner changes, the old observer is removed and a new
    // one is added to the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event -> currentOnEvent(owner, event) }
        // On addObserver the lifecycle replays events up to its current state, so a resumed screen
        // gets ON_CREATE, ON_START and ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

@Composable
fun LifecycleEffect(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) = OnLifecycleEvent(onEvent)

@Composable
fun ScreenEventEffect(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) = OnLifecycleEvent(onEvent)

@Composable
fun ScreenLifecycleEffect(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) = OnLifecycleEvent(onEvent)
