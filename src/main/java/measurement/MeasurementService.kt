package measurement

import android.util.Log

/** The measurement service, as far as its log goes: [log] holds one channel per level. */
class MeasurementService(val log: MeasurementLog = MeasurementLog()) {
    companion object {
        /** Fails when the service's log has not been created. */
        @JvmStatic
        fun checkInitialized(log: MeasurementLog?) {
            checkNotNull(log) { "Component not created" }
        }
    }
}

/** Hands log calls to the measurement service that [owner] is. */
class LogBridge(val owner: Any)

/**
 * The measurement log by level; the service and client variants of errors and warnings tell
 * where a problem came from and go to the same platform level.
 */
class MeasurementLog {
    val verbose = LevelLog(Log.VERBOSE)
    val debug = LevelLog(Log.DEBUG)
    val info = LevelLog(Log.INFO)
    val warning = LevelLog(Log.WARN)
    val serviceWarning = LevelLog(Log.WARN)
    val clientWarning = LevelLog(Log.WARN)
    val error = LevelLog(Log.ERROR)
    val serviceError = LevelLog(Log.ERROR)
    val clientError = LevelLog(Log.ERROR)
}

/** One level of the measurement log; each message goes to the platform log with its values. */
class LevelLog(private val priority: Int) {
    fun log(text: String) {
        Log.println(priority, "FA", text)
    }

    fun logOne(value: Any?, text: String) {
        Log.println(priority, "FA", "$text: $value")
    }

    fun logTwo(text: String, first: Any?, second: Any?) {
        Log.println(priority, "FA", "$text: $first, $second")
    }

    fun logThree(text: String, first: Any?, second: Any?, third: Any?) {
        Log.println(priority, "FA", "$text: $first, $second, $third")
    }
}
