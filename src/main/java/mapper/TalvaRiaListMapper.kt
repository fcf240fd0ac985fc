package mapper

import app.talvaria.ui.TalvaRiaListUI
import boat.TalvaRia
import format.Display

/** A boat log entry as a row of the log list: its date, notes and the engine's state and running time. */
fun TalvaRia.toUiModel(display: Display): TalvaRiaListUI = TalvaRiaListUI(
    id = id,
    date = display.formatDateTime(date.time),
    notes = notes,
    engineOn = engineStatus.isOn,
    engineTime = display.formatHoursMinutes(engineStatus.time),
)
