/*
 * Exposes the SavedStateHandle it was given through a ViewModel.
 */
package app.capture

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedHandleViewModel(val handle: SavedStateHandle) : ViewModel()
