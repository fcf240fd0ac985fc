package durations

import kotlin.time.Duration

/** The Duration this text names in Duration.toString's form ("1h", "30m", "1d 12h"). */
fun String.parseDuration(): Duration = Duration.parse(this)
