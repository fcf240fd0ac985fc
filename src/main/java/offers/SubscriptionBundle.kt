package offers

/** The two subscription offers, annual and monthly ([billing.model.MSubscriptionBundle]). */
typealias SubscriptionBundle = billing.model.MSubscriptionBundle
