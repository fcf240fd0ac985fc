/*
 * Describes whether a banner's view sits in a container, and only the detached case is declared
 * here. The interface defaults isExpired to false, so an implementation that doesn't override it
 * never expires.
 */
package app.ads.banner

/**
 * Where a banner's view is: placed in a container, or detached (and then whether it is old enough
 * to be dropped and loaded anew).
 */
sealed interface ContainerState {
    val isAttached: Boolean
    val isDetached: Boolean

    /** A detached banner whose last failure is more than the refresh interval ago. */
    val isExpired: Boolean get() = false
}

data class DetachedContainerState(
    val shouldRefresh: Boolean,
) : ContainerState {
    override val isAttached = false
    override val isDetached = true
    /**
     * A detached banner is expired exactly when shouldRefresh is true.
     */
    override val isExpired get() = shouldRefresh

    override fun toString() = "Detached(shouldRefresh=$shouldRefresh)"
}
