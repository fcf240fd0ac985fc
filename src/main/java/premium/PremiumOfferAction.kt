package premium

/** What an ad offers in place of the ad: opens the premium screen. */
typealias PremiumOfferAction = () -> Unit
