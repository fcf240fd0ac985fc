/*
 * As a fun interface it accepts a Kotlin lambda that takes a FragmentActivity directly.
 */
package premium

import androidx.fragment.app.FragmentActivity

/** What the ads library offers in place of ads (the block screen's premium button): opens premium from [activity]. */
fun interface PremiumOfferAction {
    fun invoke(activity: FragmentActivity)
}
