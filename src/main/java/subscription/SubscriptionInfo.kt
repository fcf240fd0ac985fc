package subscription

/** The offer being replaced in a plan change, with its purchase ([billing.model.MOffer]). */
typealias SubscriptionInfo = billing.model.MOffer
