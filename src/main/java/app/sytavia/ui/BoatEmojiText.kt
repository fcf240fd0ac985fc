/*
 * Returns the text followed by one space and the receiver's emoji.
 */
package app.sytavia.ui

import com.quanoria.android.apps.sytavia.model.BoatEmoji

fun BoatEmoji.appendEmoji(text: String) = "$text $emoji"
