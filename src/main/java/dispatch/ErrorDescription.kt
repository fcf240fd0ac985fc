package dispatch

import errors.errorMessage

/** The text a screen shows for this failure (see [errorMessage]). */
fun Throwable.toDescription(): String = errorMessage()
