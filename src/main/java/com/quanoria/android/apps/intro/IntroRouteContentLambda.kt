/*
 * Unpacks the state holders into plain values and wires view-model methods and wrapped callbacks
 * into IntroBackground. Reading each .value here makes this composable recompose when the
 * selection, loading or title state changes.
 */
package com.quanoria.android.apps.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.wrappers.TrackedAction

@Composable
internal fun IntroRouteContentLambda(
    isBoatSelected: MutableState<Boolean>,
    titleState: State<String>,
    viewModel: IntroViewModel,
    isLoading: MutableState<Boolean>,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    isMotorboat: Boolean,
) {
  val isBoat: Boolean = isBoatSelected.value
  val title: String = titleState.value
  val onBoatClick = viewModel::onBoatClick
  val isLoadingValue: Boolean = isLoading.value
  val onBack = viewModel::onBack
  // Keyed on the callback, so recompositions reuse the same wrapper and IntroBackground gets
  // stable lambdas. A new onAction or onDismiss builds a fresh wrapper.
  val onNext: () -> Unit = remember(onAction) { TrackedAction(8, onAction) }
  val goBack: () -> Unit = remember(onDismiss) { TrackedAction(9, onDismiss) }
  val goForward = remember(viewModel, onDismiss) { IntroActionLambda(viewModel, onDismiss) }
  IntroBackground(isBoat = isBoat, title = title, onBoatClick = onBoatClick, isLoading = isLoadingValue, onBack = onBack, onNext = onNext, goBack = goBack, goForward = goForward, modifier = modifier, isMotorboat = isMotorboat)
}
