/*
 * No payload is passed, so listeners must query the current subscriptions themselves.
 */
package listeners

/** Told when the set of active subscriptions changes. */
interface BillingViewModel {
    fun onSubscriptionsChanged()
}
