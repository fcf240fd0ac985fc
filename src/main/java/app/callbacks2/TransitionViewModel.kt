/*
 * Runs a weakly held callback, if still reachable, when this ViewModel is cleared.
 */
package app.callbacks2

import androidx.lifecycle.ViewModel
import functions.ActionCallback
import java.lang.ref.WeakReference

class TransitionViewModel : ViewModel() {
	lateinit var completeTransition: WeakReference<ActionCallback>
	public override fun onCleared() { completeTransition.get()?.invoke() }
}
