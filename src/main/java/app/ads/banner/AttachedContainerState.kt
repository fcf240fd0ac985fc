/*
 * Container state for an ad view that has a parent, which it holds and shows in toString.
 */
package app.ads.banner

import android.view.ViewGroup

data class AttachedContainerState(
    val container: ViewGroup,
) : ContainerState {
    override val isAttached = true
    override val isDetached = false

    override fun toString() = "Attached(container=$container)"
}
