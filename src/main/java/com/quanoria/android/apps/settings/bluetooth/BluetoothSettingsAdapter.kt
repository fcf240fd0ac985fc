/*
 * Hilt-injectable ViewModel that has no constructor dependencies and no members.
 */
package com.quanoria.android.apps.settings.bluetooth

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BluetoothSettingsAdapter @Inject constructor(
) : ViewModel() {
}
