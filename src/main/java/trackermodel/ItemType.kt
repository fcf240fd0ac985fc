package trackermodel

/** The type of a typed item: its class, wrapped as a comparable key. */
typealias ItemType = ClassKey
