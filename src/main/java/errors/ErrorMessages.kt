package errors

/** The message shown for a failure: its localized message, else the exception's class name. */
fun Throwable.errorMessage(): String = D6.errorMessage(this)

/** Same text as [errorMessage]; the week summary's name for it. */
fun Throwable.toMessage(): String = errorMessage()

/** Same text as [errorMessage], for callers that pass the failure as an argument. */
fun errorDescription(error: Throwable): String = error.errorMessage()
