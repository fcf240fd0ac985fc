package app.ui.composables

import android.content.Context
import androidx.lifecycle.ViewModel
import app.freemium.android.apps.util.appclock.ClockSource
import com.quanoria.android.apps.uishare.ShareDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Built by Hilt, which supplies the share source, clock source and context when the screen
 * requests it.
 */
@HiltViewModel
class PremiumViewModel @Inject constructor(shareDataSource: ShareDataSource, clockSource: ClockSource, val context: Context) : ViewModel()
