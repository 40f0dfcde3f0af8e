package app.logging

import co.touchlab.kermit.Logger

/**
 * A logger made on first use, tagged with the simple class name of [owner] (the default logger
 * where the class has no name): `private val logger by lazyLogger(this)`.
 */
fun lazyLogger(owner: Any): Lazy<Logger> = lazy {
    owner::class.simpleName?.let { Logger.withTag(it) } ?: Logger
}

/** [lazyLogger] for the receiver: `private val logger by lazyLogger()` inside a class. */
@JvmName("lazyLoggerOf")
fun Any.lazyLogger(): Lazy<Logger> = lazyLogger(this)
