/*
 * A TypedGroup holding a growable, initially empty list of untyped items, reporting one shared
 * class-based ItemType.
 */
package app.metadata

import trackermodel.ItemType
import trackermodel.TypedGroup

class TypedList : TypedGroup {
    val items = ArrayList<Any>(0)

    override val type: ItemType
        get() = TYPE

    companion object {
        val TYPE = ItemType(TypedList::class)
    }
}
