package app.billing.pricing

import java.util.Currency

/** An amount in [currency], as the plan labels show it. */
data class PriceInfo(val price: Double, val currency: Currency)
