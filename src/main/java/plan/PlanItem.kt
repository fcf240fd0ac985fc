package plan

/**
 * The texts of the two plan cards of the paywall (billing_layout): title and price line of the
 * monthly and of the annual plan.
 */
class PlanItem(
    @JvmField val monthlyTitle: String,
    @JvmField val monthlyPrice: String,
    @JvmField val annualTitle: String,
    @JvmField val annualPrice: String,
)
