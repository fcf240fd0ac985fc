package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.EditCalendar
import androidx.compose.material.icons.filled.Map
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow of a row that opens another screen. */
val ChevronRight: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

/** The button that edits a log entry's date. */
val EditDateIcon: ImageVector = Icons.Filled.EditCalendar

/** The button that opens the map. */
val MapIcon: ImageVector = Icons.Filled.Map
