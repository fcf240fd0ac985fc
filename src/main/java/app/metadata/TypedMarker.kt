/*
 * A TypedMarkerBase whose type is one shared ItemType built from its class.
 */
package app.metadata

import trackermodel.ItemType
import trackermodel.TypedMarkerBase

class TypedMarker : TypedMarkerBase {

    override val type: ItemType
        get() = TYPE

    companion object {
        val TYPE = ItemType(TypedMarker::class)
    }
}
