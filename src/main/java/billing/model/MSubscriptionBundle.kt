/*
 * Groups the annual and monthly MSubscription options into one immutable value.
 */
package billing.model

data class MSubscriptionBundle(
    val annual: MSubscription,
    val monthly: MSubscription,
)
