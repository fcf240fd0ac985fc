/*
 * A single dataless loading value of ActivityContent, printed as "Loading".
 */
package com.quanoria.android.apps.activities

/** Loading variant of the screen content: shown until the first trips list arrives. */
object ActivitiesLoadingState : ActivityContent {
    override fun toString(): String = "Loading"
}
