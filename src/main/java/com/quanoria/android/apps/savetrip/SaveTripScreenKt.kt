/*
 * Builds the save-trip screen. The route collects the view model's flows as lifecycle-aware state
 * and passes them, with bound view-model callbacks, to a scaffold that shows upload progress, an
 * upload success message or the editing content. The content captures the map as a bitmap shortly
 * after it appears and keeps the typed name in local state until save. It opens the activity-type
 * sheet and the discard confirmation from its own remembered flags. When the recording-state flow
 * turns true, the route hides the keyboard, waits half a second and calls onDismiss.
 */
@file:JvmName("SaveTripScreenKt")

package com.quanoria.android.apps.savetrip

import android.app.Activity
import android.graphics.Bitmap
import android.content.Context
import androidx.compose.runtime.State
import com.selletra.screenshot.ScreenshotState
import kotlinx.coroutines.delay
import ui.hideKeyboard
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uitrip.ActivityTypeSelectSheet
import com.quanoria.android.apps.uitrip.activityTypes
import com.quanoria.android.apps.activities.DataItemView
import com.quanoria.android.apps.map.TrailMap
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.height
import androidx.compose.ui.draw.clipToBounds
import androidx.lifecycle.Lifecycle
import app.tripdata.DataItemUI
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmationDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.Grid
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import com.selletra.screenshot.ScreenshotBox
import com.selletra.screenshot.rememberScreenshotState
import com.telvilor.coreui.R
import icons.AppIcons
import kotlinx.coroutines.launch
import effects.OnLifecycleEvent
import theme.SuccessColor
import preview.ActivityPreviewState

/**
 * Does nothing while the flag is false; the caller restarts it on each change of the flag, so a
 * later true still triggers it. When the flag is true, the keyboard is hidden only if the context
 * is itself an Activity (a wrapped context casts to null and is skipped), and onDismiss runs 500
 * ms later. If the coroutine is cancelled during that delay, onDismiss never runs.
 */
internal suspend fun dismissSaveTrip(dismiss : State<Boolean>, context: Context, onDismiss : () -> Unit){
    if(dismiss.value){
        val activity = context as? Activity
        activity?.hideKeyboard()
        delay(500)
        onDismiss()
    }
}
/**
 * Waits 2000 ms before capturing and another 200 ms before reading the bitmap. If the bitmap is
 * still null after that pause, onScreenshot isn't called, so each call delivers at most one
 * bitmap.
 */
internal suspend fun captureScreenshot(screenshotState : ScreenshotState, onScreenshot: (Bitmap) -> Unit){
    delay(2000)
    screenshotState.capture()
    delay(200)
    val photo = screenshotState.bitmap
    if (photo != null)
        onScreenshot(photo)
}

/**
 * The view model defaults to a Hilt-provided instance for the current ViewModelStoreOwner; a
 * caller can pass its own instead.
 */
@Composable
fun SaveTripRoute(
    permissionsHandler: PermissionsHandler,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SaveTripViewModel = hiltViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so values
    // emitted while stopped show up as the latest value on return.
    val data by viewModel.data.collectAsStateWithLifecycle()
    // True once the trip is saved (past the interstitial) or discarded.
    val finished = viewModel.recordingState.collectAsStateWithLifecycle()
    val isFirstLoading by viewModel.isFirstLoading.collectAsStateWithLifecycle()
    val isError by viewModel.isError.collectAsStateWithLifecycle()
    // Set by TripSaveAction once the trip is saved and uploaded (savingState is never written).
    val uploadCompleted by viewModel.savingFlow.collectAsStateWithLifecycle()
    // While this is true, the scaffold replaces the form with the upload progress or success view.
    val isUploading by viewModel.pausedState.collectAsStateWithLifecycle()

    // The view-model callbacks are bound references, so UI events reach its methods directly
    // without extra wrapping here.
    SaveTripScaffold(
        permissionsHandler = permissionsHandler,
        isUploading = isUploading,
        uploadCompleted = uploadCompleted,
        isFirstLoad = isFirstLoading,
        isError = isError,
        data = data,
        onSetName = viewModel::onSetName,
        onSetActivityType = viewModel::onSetActivityType,
        onScreenshot = viewModel::onScreenshot,
        onSave = viewModel::onSave,
        onDelete = viewModel::onDelete,
        modifier = modifier
    )

    // Since back presses are swallowed below, the end of the save or the discard is the only exit
    // this composable itself provides.
    LaunchedEffect(finished.value) {
        dismissSaveTrip(finished, context, onDismiss)
    }

    // Back presses are consumed while this screen is shown
    BackHandler(enabled = true) {}

    // Reports the analytics screen view on each ON_RESUME delivered to the handler, so returning
    // to the screen counts again.
    OnLifecycleEvent { owner, event ->
        if (event == Lifecycle.Event.ON_RESUME) AnalyticsTracker.trackScreen("ViewSaveTrip", owner)
    }
}

/**
 * Upload state takes priority over load, error and form: while isUploading is true, isFirstLoad
 * and isError have no effect.
 */
@Composable
fun SaveTripScaffold(
    permissionsHandler: PermissionsHandler,
    isUploading: Boolean,
    uploadCompleted: Boolean,
    isFirstLoad: Boolean,
    isError: Boolean,
    data: ActivityPreviewState,
    onSetName: (String) -> Unit,
    onSetActivityType: (ActivityType) -> Unit,
    onScreenshot: (Bitmap) -> Unit,
    onSave: (String) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Example: isUploading true with uploadCompleted false shows the spinner and uploading
            // text; once uploadCompleted turns true, the success message replaces it.
            if (isUploading) {
                if (uploadCompleted) {
                    UploadSuccessMessage()
                } else {
                    UploadingIndicator()
                }
            } else {
                // The spinner while the trip is first read, an error without one, else the form;
                // the box above already holds the scaffold's padding.
                SaveTripContent(isFirstLoad, isError, permissionsHandler, data, onSetName, onSetActivityType, onSave, onScreenshot, onDelete)
                    .invoke(PaddingValues())
            }
        }
    }
}

/**
 * The trip name starts empty and isn't read from data. It reaches the view model only when onSave
 * is called with the locally held text.
 */
@Composable
fun SaveTripContent(
    permissionsHandler: PermissionsHandler,
    data: ActivityPreviewState,
    onSetName: (String) -> Unit,
    onSetActivityType: (ActivityType) -> Unit,
    onScreenshot: (Bitmap) -> Unit,
    onSave: (String) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember, not rememberSaveable, so the typed name is lost when this leaves composition or
    // the activity is recreated.
    var name by remember {
        mutableStateOf("")
    }
    // A visibility flag for the selection sheet, not the chosen type: the type button sets it to
    // true and the sheet's last callback sets it back to false.
    var activityType by remember {
        mutableStateOf(false)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ScreenshotSection(
            permissionsHandler = permissionsHandler,
            data = data,
            onScreenshot = onScreenshot,
            modifier = Modifier
        )
        // The name is kept locally and handed over on save
        TripDetailsFields(
            data = data,
            name = name,
            onSetName = { name = it },
            onSetActivityType = { activityType = true }
        )

        // Takes whatever height is left in the column and pushes the save/discard card below it
        // towards the end.
        Spacer(modifier = Modifier.weight(1f))

        // The name is read when save is clicked, so the view model receives the text as typed at
        // that moment. Discard goes through a confirmation before onDelete is called.
        showDiscardDialog(
            onSave = { onSave(name) },
            onDiscard = onDelete
        )
    }

    // Placed outside the Column, so it isn't laid out as a column child. It receives the flag, the
    // type list, the caller's onSetActivityType and a lambda that clears the flag.
    ActivityTypeSelectSheet(
        activityType,
        activityTypes,
        onSetActivityType,
        { activityType = false }
    )
}

/**
 * The map sits in a fixed-size box so the capture has a stable size. The stats grid sits below it
 * inside the same card.
 */
@Composable
fun ScreenshotSection(
    permissionsHandler: PermissionsHandler,
    data: ActivityPreviewState,
    onScreenshot: (Bitmap) -> Unit,
    modifier: Modifier
) {
    val scope = rememberCoroutineScope()
    // The remembered state stays the same across recompositions, so the effect keyed on it below
    // starts once each time this enters composition.
    val controller = rememberScreenshotState()
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // The route's map is what the preview image keeps; the summary stays outside the capture.
        ScreenshotBox(screenshotState = controller) {
            // A fixed 240 dp height with clipping keeps the map from drawing outside the captured
            // area.
            Box(Modifier.height(240.dp).clipToBounds()) {
                TrailMap(Modifier.clipToBounds(), false, false, {}, {}, data.mapState, false, false, {})
            }
        }
        ScreenshotGallery(data.items, Modifier.fillMaxWidth())
    }

    // One capture once the content had time to lay out; the view model keeps that bitmap.
    LaunchedEffect(controller) {
        captureScreenshot(controller, onScreenshot)
    }
}

/**
 * The text field is controlled: it shows name and reports each edit through onSetName, so the text
 * changes only when the caller feeds the new value back. The type button passes no value; the
 * caller decides what it opens.
 */
@Composable
fun TripDetailsFields(
    data: ActivityPreviewState,
    name: String,
    onSetName: (String) -> Unit,
    onSetActivityType: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // imePadding on the card moves it clear of the on-screen keyboard while the name is typed. The
    // modifier parameter goes to the text field, not to the card.
    Card(
        modifier = Modifier.imePadding(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        OutlinedTextField(
            modifier = modifier.fillMaxWidth(),
            value = name,
            onValueChange = onSetName,
            singleLine = true,
            label = {
                Text(text = stringResource(R.string.name).uppercase())
            },
            placeholder = { Text(text = stringResource(R.string.type_name_of_your_trip)) }
        )

        TextButton(onClick = onSetActivityType) {
            Text(text = stringResource(R.string.type).uppercase())
        }
    }
}

/**
 * Save runs onSave at once, while discard only raises a local flag that shows ConfirmationDialog.
 * The dialog is given onDiscard and a lambda that clears the flag. Because the flag is remembered,
 * the dialog stays up across recompositions until that lambda resets it.
 */
@Composable
fun showDiscardDialog(
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    modifier: Modifier = Modifier
) {
    var discardData by remember {
        mutableStateOf(false)
    }
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Button(onClick = onSave) {
            Text(text = stringResource(R.string.save_activity))
        }
        Button(onClick = { discardData = true }) {
            Text(text = stringResource(R.string.discard).uppercase())
        }
    }
    ConfirmationDialog(
        stringResource(R.string.discard),
        stringResource(R.string.do_you_want_to_delete),
        discardData,
        onDiscard,
        {},
        { discardData = false }
    )
}

/**
 * Each stat becomes a composable lambda that renders DataItemView, and 3 is passed to Grid as its
 * second argument. An empty list gives Grid no cells. Horizontal 16 dp and then vertical 8 dp
 * padding are added after whatever the caller's modifier already holds.
 */
@Composable
fun TripStatsGrid(data: List<DataItemUI>, modifier: Modifier) {
    Grid(
        data.map { stat -> @Composable { DataItemView(stat) } },
        3,
        modifier.padding(horizontal = 16.dp).padding(vertical = 8.dp)
    )
}

/** The trip's formatted summary entries (the preview's items) in the stats grid. */
@Composable
fun ScreenshotGallery(items: List<*>, modifier: Modifier) {
    // Anything that isn't a DataItemUI is dropped silently. For example, 5 items of which 2 have
    // another type show 3 stats.
    TripStatsGrid(items.filterIsInstance<DataItemUI>(), modifier)
}

/**
 * An 84 dp icon tinted with SuccessColor sits above a bold message 24 dp below it, centred in the
 * full area. The icon has no content description, so accessibility services read only the text.
 */
@Composable
fun UploadSuccessMessage(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = AppIcons.UploadSuccess,
            contentDescription = null,
            modifier = Modifier.size(84.dp),
            contentScale = androidx.compose.ui.layout.ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(SuccessColor)
        )
        Text(
            text = stringResource(R.string.successfully_uploaded_trip),
            modifier = Modifier.padding(top = 24.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/** The form as [SaveTripContent] (the scaffold content class) names it. */
@Composable
internal fun SaveTripContentBody(
    location: PermissionsHandler,
    uiState: ActivityPreviewState,
    onNameChange: (String) -> Unit,
    onActivityTypeChange: (ActivityType) -> Unit,
    onSave: (String) -> Unit,
    onScreenshot: (Bitmap) -> Unit,
    onDelete: () -> Unit,
) = SaveTripContent(location, uiState, onNameChange, onActivityTypeChange, onScreenshot, onSave, onDelete)

/** Said when there is no finished trip to save. */
@Composable
internal fun ErrorIndicator(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.error), style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Uses the same centred layout as the success message, with the spinner in place of the icon and
 * 12 dp instead of 24 dp above the text.
 */
@Composable
fun UploadingIndicator(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingIndicator()

        Text(
            text = stringResource(R.string.uploading_your_trip),
            modifier = Modifier.padding(top = 12.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
