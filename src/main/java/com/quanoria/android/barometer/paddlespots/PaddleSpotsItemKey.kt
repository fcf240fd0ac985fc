package com.quanoria.android.barometer.paddlespots

// Default content type: every item reports no type.
internal object PaddleSpotsItemKey : (Any?) -> Nothing? {
    /**
     * Returning null makes the list fall back to its default key or type for every item.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
