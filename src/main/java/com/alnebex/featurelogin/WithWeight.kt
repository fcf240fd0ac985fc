package com.alnebex.featurelogin

import com.quanoria.android.apps.tracker.coremodel.base.Unit

/**
 * Updates the user's weight based on the provided [value] and current [state].
 *
 * If the [state] is [Content] and the [value] is not null, this function:
 * - Converts the weight value to a `Float`.
 * - Stores the weight in the data model.
 * - Updates `weightInLocal` and `weightInLocalReadable` using the appropriate unit
 *   (METRIC or IMPERIAL).
 * - Converts and stores the final weight value in kilograms in `weightToSave`.
 *
 * @param state The current user interface state. Must be [Content] to apply changes.
 * @param value The weight value provided by the user in their local unit (kg or lb).
 * @return The updated [LoginScreenMarker] with recalculated weight values.
 */
internal fun LoginViewModel.withWeight(state: LoginScreenMarker, value: Int?): LoginScreenMarker {
    // Any state other than Content, or a null value, is returned unchanged.
    if (state is Content && value != null) {
        val data = state.data
        val weight = value.toFloat()
        // The entered value is kept in the user's own unit for editing.
        data.weightInLocal = value
        when (val displayUnit = data.unit) {
            Unit.METRIC -> {
                data.weightInLocalReadable = display.formatWeight(displayUnit, weight)
                // Metric input is already in kilograms and is saved as is.
                data.weightToSave = weight
            }

            Unit.IMPERIAL -> {
                data.weightInLocalReadable = display.formatWeight(displayUnit, weight)
                // Pounds are converted to kilograms, so 150 lb × 0.45359236 ≈ 68.04 kg.
                data.weightToSave = (weight * 0.45359236f)
            }
        }

    }
    // The same state instance is returned after its data has been mutated in place.
    return state
}
