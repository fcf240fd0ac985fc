/*
 * Wraps a single FragmentClass value as an immutable data class.
 */
package billing.model

import app.fragments.FragmentClass

data class Custom(
    val fragmentClass: FragmentClass,
)
