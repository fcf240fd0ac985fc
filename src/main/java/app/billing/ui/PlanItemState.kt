/*
 * A plan list entry carrying a title and a description; it equals another only when both strings
 * match, and its hash mixes both with 31 so it stays consistent with that.
 */
package app.billing.ui

class PlanItemState(val title: String, val description: String) : PlanListItem {
    public override fun toString(): String = "Header(title=$title, description=$description)"

    public override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanItemState) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }
}
