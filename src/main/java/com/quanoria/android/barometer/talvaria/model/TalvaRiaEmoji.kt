/*
 * Only UP and DOWN carry text, and they borrow it from BoatEmoji, so the notes buttons and the
 * mark dialogs append the same characters.
 */
package com.quanoria.android.barometer.talvaria.model

/**
 * The buttons under a boat log's notes, left to right. SAIL, ANCHOR, ENGINE and MOORING_LINES open
 * their dialog; UP and DOWN append their mark ([emoji]) to the notes.
 */
enum class TalvaRiaEmoji {
    SAIL,
    ANCHOR,
    ENGINE,
    MOORING_LINES,
    UP,
    DOWN;

    /** The mark appended to the notes; empty for the buttons that open a dialog instead. */
    val emoji: String
        get() = when (this) {
            UP -> BoatEmoji.UP.emoji
            DOWN -> BoatEmoji.DOWN.emoji
            else -> ""
        }
}
