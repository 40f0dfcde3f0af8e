// Stands in for an HTTP client's request logger, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package logging

import android.util.Log

/** Collects the lines of one request's log in [buffer] and writes them out on [flush]. */
class RequestLogger(private val tag: String = "HTTP") {
    val buffer = StringBuilder()

    fun flush() {
        if (buffer.isNotEmpty()) Log.d(tag, buffer.toString())
        buffer.setLength(0)
    }
}
