package app.screens2

/**
 * The logging helpers of LogUtil.kt under the name their callers give the class, with the
 * level names they call: a message is logged when its level is at least [minLevel] or Android
 * enables its tag at that level.
 */
object LogUtil {
    @JvmStatic
    fun debug(tag: String, message: String) = logDebug(tag, message)

    @JvmStatic
    fun logDebug(tag: String, message: String) = app.screens2.logDebug(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String) = logWarning(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String, e: Throwable) = logWarning(tag, message, e)

    @JvmStatic
    fun error(tag: String, message: String) = logError(tag, message)

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable) = logError(tag, message, e)
}
