package measurement

import android.util.Log

/** The measurement service's context: its [logger]. */
open class MeasurementContext(val logger: MeasurementLogger = MeasurementLogger()) {
    companion object {
        /** Fails when the logger is missing. */
        @JvmStatic
        fun requireActive(logger: MeasurementLogger?) {
            checkNotNull(logger) { "Component not created" }
        }
    }
}

/** The measurement log, by level. */
class MeasurementLogger {
    val verbose = LogChannel(Log.VERBOSE)
    val error = LogChannel(Log.ERROR)
}

/** One level of the measurement log; each message goes to the platform log with its values. */
class LogChannel(private val priority: Int) {
    fun logValue(value: Any?, message: String) {
        Log.println(priority, "FA", "$message: $value")
    }

    fun logValues(message: String, first: Any?, second: Any?) {
        Log.println(priority, "FA", "$message: $first, $second")
    }
}
