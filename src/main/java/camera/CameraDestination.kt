/*
 * The single camera destination. Its route and pattern are the same string, so route holds the
 * placeholder {photoPath}, not a concrete path.
 */
package camera

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The camera screen for a photo file ("camera_route/{photoPath}"). */
object CameraDestination : NavigationDestination {
    override val route: String = "camera_route/{photoPath}"
    override val routePattern: String = "camera_route/{photoPath}"
}
