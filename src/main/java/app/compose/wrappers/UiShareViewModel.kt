package app.compose.wrappers

import android.content.Context
import androidx.lifecycle.ViewModel
import clock.ClockSource
import com.quanoria.android.apps.uishare.ShareDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies all three constructor values when the ViewModel is created.
 */
@HiltViewModel
class UiShareViewModel @Inject constructor(
    val sharedViewModel: ShareDataSource,
    val locationProvider: ClockSource,
    val context: Context,
) : ViewModel() {

    /** Shares the web panel's address. */
    fun onShare() = sharedViewModel.shareText(WEB_PANEL_URL)

    /** Opens the web panel in the browser. */
    fun onVisit() = sharedViewModel.openUrl(WEB_PANEL_URL)

    companion object {
        /** The web panel is served by the app's server (the host of NetworkModule's client). */
        const val WEB_PANEL_URL = "https://app.tracker.example/"
    }
}
