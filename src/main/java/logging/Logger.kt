/*
 * log writes at info level like info, and warning duplicates warn; instance is created lazily,
 * with the default synchronized lazy, on first access.
 */
package logging

import android.util.Log

/** The libraries' logger: writes tagged messages to the Android log. */
class Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    companion object {
        @JvmStatic
        val instance: Logger by lazy { Logger() }

        /**
         * Callable as Logger.debug(tag, message) without fetching instance first.
         */
        fun debug(tag: String, message: String) = instance.debug(tag, message)
    }
}
