package naming

import java.text.DateFormat
import java.util.Date

/** The name given to an offline map saved without one: the current date and time. */
fun defaultMapName(): String = DateFormat.getDateTimeInstance().format(Date())
