package resorts

/** A park resort row of the resorts list (the list's model is [resortui.ParkResortItem]). */
typealias ParkResortItemModel = resortui.ParkResortItem
