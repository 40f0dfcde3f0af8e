package errors

import android.util.Log

/** Reports an error that a screen met (to the log). */
class ErrorReporter {
    fun report(message: String, error: Throwable? = null) {
        Log.e("ErrorReporter", message, error)
    }
}
