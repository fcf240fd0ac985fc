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
) : ViewModel()
