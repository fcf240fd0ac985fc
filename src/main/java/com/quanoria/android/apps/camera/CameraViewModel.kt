/*
 * Builds the camera screen's state by combining three inputs: the photo path from the route, the
 * current trip and the user account. The result is one preview state, computed off the main thread
 * and shared while the screen observes it. capturedPhoto is the only input this class can change.
 * The public handlers pass each action to a separate function object, and the suspend helpers
 * below run an action's body inside its own coroutine scope.
 */
package com.quanoria.android.apps.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.camera.extension.toPhotoData
import com.quanoria.android.apps.coredataaddress.AddressDataMarker
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import device.CameraController
import app.format.TemperatureFormatter
import app.gravity.ImageManipulator
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.coroutineScope
import trip.TripWithData

@HiltViewModel
class CameraViewModel @Inject constructor(
    internal val tripFlowRepository: TripMarker,
    accountRepository: AccountRepositoryImpl,
    imageManipulator: ImageManipulator,
    preferences: FlowMarker,
    addressDataSource: AddressDataMarker,
    internal val shareDataSource: ShareDataSource,
    fileDataSource: CameraController,
    display: TemperatureFormatter,
    @ApplicationContext internal val context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This is read once at construction. A missing route argument makes creating the view model
     * fail with IllegalStateException, so the screen never gets an empty state.
     */
    private val photoPath: String =
        savedStateHandle["photoPath"] ?: throw IllegalStateException("Required value was null.")
    // The route's photo when it names a file (the map tab's, from the phone's camera app); else the
    // camera first (the dashboard's camera button sends a placeholder).
    internal val capturedPhoto = MutableStateFlow<String?>(photoPath.takeIf { File(it).isFile })
    /**
     * The state stream below reads neither of these two flags. Both start false and are internal,
     * so other code in the module can read and set them.
     */
    internal val isCapturing = MutableStateFlow(false)
    internal val isSaving = MutableStateFlow(false)
    /**
     * This is fixed at construction and does not depend on the route or the account. It reaches
     * toPhotoData as isAdditionalUnits, which decides whether secondary distance and speed units
     * are formatted.
     */
    private val isBoat = "boat" == ApplicationType.BOAT.value

    /**
     * Upstream work runs on Dispatchers.IO. stateIn starts collecting with the first subscriber
     * and keeps running for 5 s after the last one leaves, so a brief unsubscribe such as a
     * configuration change does not restart the upstream. Until the first combined value arrives,
     * the state holds CameraLoadingState.
     */
    val state = cameraUiStateStream(
        capturedPhoto,
        (tripFlowRepository as TripFlowRepositoryImpl).getTripFlow(),
        accountRepository.userFlow(),
        context,
        imageManipulator,
        display,
        preferences,
        isBoat,
        addressDataSource,
    )
        .flowOn(Dispatchers.IO)
        .onEach(CameraViewModelState1(this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), CameraLoadingState)

    /** A photo taken on the screen, stored at [uri] (a file): it replaces the current one. */
    fun onPhotoCaptured(uri: Uri) = PhotoCapturedFunction(this).invoke(uri)

    fun onSave(bitmap: Bitmap) = SaveFunction(this).invoke(bitmap)

    fun onShare(bitmap: Bitmap) = ShareFunction(this).invoke(bitmap)

    /** Drops the photo, back to the camera for another one. */
    fun onNext(photo: String) = NextFunction(this).invoke(photo)
}

/**
 * coroutineScope suspends until every coroutine the body launches has finished. If any of them
 * fails, the rest are cancelled and the failure is rethrown here. The three helpers below follow
 * the same pattern.
 */
internal suspend fun onPhotoCapturedBlock(viewModel: CameraViewModel, uri: Uri) =
    coroutineScope { CameraViewModelOnPhotoCaptured1(viewModel, uri).invoke(this) }

internal suspend fun onSaveBlock(viewModel: CameraViewModel, bitmap: Bitmap) =
    coroutineScope { CameraViewModelOnSave1(viewModel, bitmap).invoke(this) }

internal suspend fun onShareBlock(viewModel: CameraViewModel, bitmap: Bitmap) =
    coroutineScope { CameraViewModelOnShare1(viewModel, bitmap).invoke(this) }

internal suspend fun onNextBlock(viewModel: CameraViewModel) =
    coroutineScope { CameraViewModelOnNext1(viewModel).invoke(this) }

/**
 * combine waits until each of the three flows has emitted once, then recomputes with the latest
 * values whenever any of them changes. A null trip, or a trip with no points, reaches
 * savePhotoForPreview as null photo data.
 */
private fun cameraUiStateStream(
    capturedPhoto: Flow<String?>,
    tripFlow: Flow<TripWithData?>,
    accountFlow: Flow<Any?>,
    context: Context,
    imageManipulator: ImageManipulator,
    display: TemperatureFormatter,
    preferences: FlowMarker,
    isBoat: Boolean,
    addressDataSource: AddressDataMarker,
) = combine(capturedPhoto, tripFlow, accountFlow) { photo, currentTrip, currentProfile ->
    imageManipulator.savePhotoForPreview(
        photo,
        currentTrip?.toPhotoData(context, display, preferences, isBoat),
        currentProfile,
        addressDataSource,
    )
}
