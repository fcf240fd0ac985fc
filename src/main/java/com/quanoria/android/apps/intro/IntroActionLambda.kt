/*
 * Boat-pick callback that stores the chosen boat in the view model, then dismisses.
 */
package com.quanoria.android.apps.intro

import boat.Boat

internal class IntroActionLambda(
    private val viewModel: IntroViewModel,
    private val onDismiss: () -> Unit,
): (Boat) -> Unit {
  public override operator fun invoke(boat: Boat) {
    viewModel.selectBoat(boat)
    onDismiss()
  }
}
