package app.callbacks

// Readable name the code uses for kotlin's function type (the decompiled Function1; its one
// caller invokes it with an argument).
typealias ActionCallback = (Any?) -> Any?

/** A navigation back stack entry (the NavHost's entries, filtered by destination). */
typealias NavEntry = androidx.navigation.NavBackStackEntry
