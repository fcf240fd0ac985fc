package com.alnebex.featurelogin

/**
 * Updates the user's height based on a given feet-inches pair and current [state].
 *
 * If the [state] is of type [Content] and [pair] is not null,
 * this function computes the height in centimeters and its formatted form,
 * then stores these values in the user's data for display and persistence.
 *
 * @param state The current user interface state. Must be [Content] to apply the update.
 * @param pair The height provided in feet and inches.
 * @return The updated [LoginScreenMarker] with recalculated height fields.
 */
internal fun LoginViewModel.withHeightFtIn(
    state: LoginScreenMarker,
    pair: Pair<Int, Int>?
): LoginScreenMarker {
    // Any state other than Content, or a null pair, is returned unchanged.
    if (state is Content && pair != null) {
        val data = state.data
        val (feet, inches) = pair
        // The result is in centimeters, so 5 ft 11 in gives 5 × 30.48 + 11 × 2.54 = 180.34.
        val heightMeter = feet * 30.48f + inches * 2.54f
        data.heightFt = feet
        data.heightIn = inches
        // Both the readable label and the saved value use the centimeter figure.
        data.heightInLocalReadable = display.formatLength(data.unit, heightMeter)
        data.heightToSave = heightMeter
    }
    // The same state instance is returned after its data has been mutated in place.
    return state
}
