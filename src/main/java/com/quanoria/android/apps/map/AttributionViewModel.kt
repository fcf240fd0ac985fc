/*
 * Keeps the injected ShareDataSource in a Hilt view model, so composables can call openUrl on it.
 */
package com.quanoria.android.apps.map

import androidx.lifecycle.ViewModel
import com.quanoria.android.apps.uishare.ShareDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AttributionViewModel @Inject constructor(
    val uiShareRepository: ShareDataSource
) : ViewModel()
