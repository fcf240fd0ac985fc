/*
 * Declares the one suspend operation the camera screen uses to overlay trip text on a photo and
 * get back a CameraUiState.
 */
package app.gravity

import com.quanoria.android.apps.camera.CameraUiState
import com.quanoria.android.apps.coredataaddress.AddressDataMarker

/**
 * Draws the trip overlay on a captured photo for the camera screen's preview: [photo] is the path
 * of the captured picture, [photoData] the coordinate line and the stats lines of the active trip.
 */
interface ImageManipulator {
    /**
     * Both photo inputs are nullable, so an implementation receives a missing picture or missing
     * trip data as null.
     */
    suspend fun savePhotoForPreview(
        photo: String?,
        photoData: Pair<String, List<String>>?,
        profile: Any?,
        addressDataSource: AddressDataMarker,
    ): CameraUiState
}
