package util.common

import app.result2.HighlightValue
import app.result2.LogEvent
import app.support.text.TextOutlines

/** The setup actions' log lines and generated toString, under the name those actions use (see [TextOutlines]). */
object CommonHelpers {

    /** The log lines of an action that logs one message (see [TextOutlines.logLinesOf]). */
    @JvmStatic
    fun eventList(message: String, description: String?, highlightAs: HighlightValue?, showOnScreen: Boolean, defaults: Int): List<LogEvent> =
        TextOutlines.logLinesOf(message, description, highlightAs, showOnScreen, defaults)

    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendClose(builder: StringBuilder, value: Any?, suffix: String): String =
        TextOutlines.appendAndFinish(builder, value, suffix)
}
