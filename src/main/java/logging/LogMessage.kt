package logging

import core.LogArea
import core.Logger

/** Writes [message] through [logger] under [area] at [priority] (an android.util.Log priority). */
fun logMessage(logger: Logger, message: String, area: LogArea, priority: Int) {
    logger.log(area, priority, message)
}
