/*
 * Keeps the active product ids in a set guarded by this object's lock: track adds or removes an
 * id, and isTracked reads the set. Adding a duplicate or removing an absent id changes nothing.
 */
package tracking

/** Which subscription products are active, and where the last purchase started. */
class PurchaseSourceTracker {
    private val active = mutableSetOf<String>()

    var subscriptionPurchaseSource: String? = null

    @Synchronized
    fun isTracked(productId: String): Boolean = productId in active

    @Synchronized
    fun track(productId: String, isActive: Boolean) {
        if (isActive) active.add(productId) else active.remove(productId)
    }
}
