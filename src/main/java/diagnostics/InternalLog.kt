package diagnostics

import logging.Loggers
import logging.SdkLogger

/** The logging SDK's own logger (its messages about itself go to Android's log). */
object InternalLog {
    val instance: SdkLogger get() = Loggers.unbound
}
