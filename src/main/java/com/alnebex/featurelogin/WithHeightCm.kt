package com.alnebex.featurelogin

/**
 * Updates the user's height (in centimeters) based on the provided [value] and current [state].
 *
 * If the provided [state] is [Content] and the [value] is not null, this function:
 * - Updates the height in cm inside the user data model.
 * - Formats the height using the current unit (metric or imperial).
 * - Updates the readable height label.
 * - Stores the raw height value for persistence.
 *
 * @param state The current user interface state. Must be [Content] to apply the change.
 * @param value The height in centimeters provided by the user input, or `null` to skip update.
 * @return The updated [LoginScreenMarker] with recalculated height values.
 */
internal fun LoginViewModel.withHeightCm(state: LoginScreenMarker, value: Int?): LoginScreenMarker {
    // Any state other than Content, or a null value, is returned unchanged.
    if (state is Content && value != null) {
        val data = state.data
        val heightF = value.toFloat()
        data.heightInCm = value
        // The height is formatted for the current unit but is always saved in centimeters.
        data.heightInLocalReadable = display.formatLength(data.unit, heightF)
        data.heightToSave = heightF
    }
    return state
}
