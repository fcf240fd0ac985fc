/*
 * Holds the display strings for one subscription plan, monthly and annual prices with their action
 * texts, together with the optional bundle they came from. It gives the plan value semantics, so
 * two items built from the same data compare and hash alike.
 */
package app.billing.ui

import billing.model.MSubscriptionBundle

class PlanItem(
    val monthlyPrice: String,
    val annualPrice: String,
    val annualPrice2: String,
    val annualPriceReduction: String,
    val monthlyActionText: String,
    val annualActionText: String,
    val source: MSubscriptionBundle?
) {
    public override fun toString(): String = "SubscriptionView(monthlyPrice=$monthlyPrice, annualPrice=$annualPrice, annualPrice2=$annualPrice2, " +
        "annualPriceReduction=$annualPriceReduction, monthlyActionText=$monthlyActionText, " +
        "annualActionText=$annualActionText, source=$source)"

    /**
     * Folds the seven fields in declaration order, multiplying by 31 at each step, so a change to
     * any field moves the hash; a null source contributes 0 and the chain keeps going.
     */
    public override fun hashCode(): Int {
        var result: Int = monthlyPrice.hashCode()
        result = 31 * result + annualPrice.hashCode()
        result = 31 * result + annualPrice2.hashCode()
        result = 31 * result + annualPriceReduction.hashCode()
        result = 31 * result + monthlyActionText.hashCode()
        result = 31 * result + annualActionText.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanItem) return false

        if (monthlyPrice != other.monthlyPrice) return false
        if (annualPrice != other.annualPrice) return false
        if (annualPrice2 != other.annualPrice2) return false
        if (annualPriceReduction != other.annualPriceReduction) return false
        if (monthlyActionText != other.monthlyActionText) return false
        if (annualActionText != other.annualActionText) return false
        // A null source equals only another null source, so an item with a bundle never matches
        // one without.
        if (source != other.source) return false

        return true
    }
}
