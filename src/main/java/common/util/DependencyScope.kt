package common.util

import app.result2.LogEvent

/** Builds the provisioning log entries of setup events. */
object DependencyScope {
    /**
     * The one log entry [message] (with [description], shown on the log screen when
     * [showOnScreen]); [mask] flags, as in LogEvent's defaults, the arguments left at their
     * default: bit 1 the description, bit 2 the time stamp (now), bit 3 the highlight, bit 4
     * showOnScreen.
     */
    @JvmStatic
    fun logsOf(message: String, description: String?, highlight: Any?, showOnScreen: Boolean, mask: Int): List<LogEvent> {
        val event = LogEvent(
            message = message,
            description = if (mask and 2 != 0) null else description,
            showOnScreen = if (mask and 16 != 0) false else showOnScreen,
        )
        return listOf(event)
    }

    /** The text of [builder] with [value] and [suffix] appended (a data class's toString ends so). */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
