/*
 * A function object over a Context that ignores the context and returns whatever the stored
 * callback returns on each call.
 */
package wrappers

import android.content.Context

/**
 * The billing library's config TrackerApp hands to BillingControllerImpl: called with a context,
 * it answers the screen [callback] names (BillingFragment opens it).
 */
class CallbackWrapper(private val callback: () -> Any?, val kind: Int) : (Context) -> Any? {
    override fun invoke(context: Context): Any? = callback()
}
