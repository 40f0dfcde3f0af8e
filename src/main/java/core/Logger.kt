package core

import android.util.Log

/** Writes log lines to the platform log, tagged with their [LogArea]. */
class Logger {
    /** [priority] is an android.util.Log priority (4 = INFO). */
    fun log(area: LogArea, priority: Int, message: String) {
        Log.println(priority, area.name, message)
    }
}
