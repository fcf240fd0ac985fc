/*
 * Falls back to the window's decor view when nothing has focus, so a window token is still
 * available for hiding the keyboard.
 */
package ui

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard of the activity's focused view (or its window). */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}
