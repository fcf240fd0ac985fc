package observer

/** The list observer of the billing feature list (the same observer as the recommendation list's). */
typealias RecyclerViewLifecycleObserver = viewlifecycle.RecyclerViewLifecycleObserver
