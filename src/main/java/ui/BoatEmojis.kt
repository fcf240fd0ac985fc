package ui

import app.sytavia.ui.appendEmoji as appendEmojiText
import com.quanoria.android.apps.sytavia.model.BoatEmoji

/** A boat log text: [text] followed by the [emoji] of the change it records. */
fun appendEmoji(emoji: BoatEmoji, text: String): String = emoji.appendEmojiText(text)

/**
 * The emoji of switching an item whose state before the switch was [wasOn]: an item that was on
 * goes down, one that was off goes up.
 */
fun boatEmoji(wasOn: Boolean): BoatEmoji = if (wasOn) BoatEmoji.DOWN else BoatEmoji.UP
