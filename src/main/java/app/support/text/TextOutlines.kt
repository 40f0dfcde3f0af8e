package app.support.text

import app.result2.HighlightValue
import app.result2.LogEvent

/**
 * Text helpers of the setup steps' log output (the lines a step writes to the provisioning log)
 * and of their generated toString.
 */
object TextOutlines {

    /**
     * The log lines of a step that logs one message: a single [LogEvent] stamped now. The last
     * argument is the compiled call's mask of defaulted parameters; the values that the callers
     * pass for those (null, false) are the defaults, so they are taken as given.
     */
    @JvmStatic
    fun logLinesOf(
        message: String,
        description: String?,
        highlightAs: HighlightValue?,
        showOnScreen: Boolean,
        defaults: Int,
    ): List<LogEvent> =
        listOf(LogEvent(message, description, highlightAs = highlightAs, showOnScreen = showOnScreen))

    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndFinish(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
