/*
 * Holds one list entry: id, text date and notes, engine flag and time.
 */
package app.talvaria.ui

import java.util.UUID

data class TalvaRiaListUI(
    val id: UUID,
    val date: String,
    val notes: String,
    val engineOn: Boolean,
    val engineTime: String
)
