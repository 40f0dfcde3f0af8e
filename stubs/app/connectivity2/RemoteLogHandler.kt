package app.connectivity2

import android.util.Log

/*
 * Stand-in for the remote log service's SDK (Datadog): the handler that holds the remote logger
 * [DatadogLogger.remoteHandler] sends its console messages through. Nothing leaves the device:
 * the stand-in logger writes each entry to the Android log, tagged with its "group" tag.
 */

/** Holds the remote [logger]; null where the remote log service was not set up. */
class RemoteLogHandler(val logger: RemoteLogger?)

/** The remote logger: keeps the tags that ride along on the next entries and writes the entries. */
class RemoteLogger {
    private val tags = LinkedHashMap<String, String>()

    fun clearTags() {
        tags.clear()
    }

    fun addTag(key: String, value: String) {
        tags[key] = value
    }

    /** Writes [message] at the Android log [priority] (4: info), with its throwable and attributes. */
    fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        val text = buildString {
            append(message)
            if (tags.isNotEmpty()) append(" tags=").append(tags)
            if (attributes.isNotEmpty()) append(" attributes=").append(attributes)
            if (throwable != null) append('\n').append(Log.getStackTraceString(throwable))
        }
        Log.println(priority, "RemoteLog", text)
    }
}
