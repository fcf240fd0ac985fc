/*
 * A DistanceCategory whose type is one shared ItemType built from its class.
 */
package app.metadata

import trackermodel.DistanceCategory
import trackermodel.ItemType

class TypedMarkerTwo : DistanceCategory {

    override val type: ItemType
        get() = TYPE

    companion object {
        val TYPE = ItemType(TypedMarkerTwo::class)
    }
}
