package logging2

import android.util.Log

/**
 * Writes SDK messages to logcat when their level passes [LevelFilter],
 * followed by the stack trace of [Throwable] if one is given.
 */
class SdkLogger {
    fun log(level: Int, message: String, throwable: Throwable?) {
        // Messages below the configured minimum level are dropped, together with their stack
        // trace.
        if (!LevelFilter.instance(level)) return
        // The tag is always "Datadog", whatever the level.
        Log.println(level, "Datadog", message)
        if (throwable != null) {
            Log.println(level, "Datadog", Log.getStackTraceString(throwable))
        }
    }
}
