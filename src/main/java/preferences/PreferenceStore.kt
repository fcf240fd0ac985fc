/*
 * Passes value and key, in that order, to FirebaseManager.instance.setUserProperty; nothing is
 * stored locally.
 */
package preferences

import firebase.FirebaseManager

/** Writes the user properties registered at start-up (SubscriptionPurchased, ...) to the analytics. */
object PreferenceStore {
    fun put(value: Any?, key: String) = FirebaseManager.instance.setUserProperty(value, key)
}
