package D6

/** The text a screen shows for an error: its message, or the failure's name when it has none. */
fun errorMessage(error: Throwable): String = error.localizedMessage ?: error.javaClass.simpleName
