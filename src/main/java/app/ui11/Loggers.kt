package app.ui11

import co.touchlab.kermit.Logger

/** A logger tagged with the receiver's class name, made on first use: `private val log by logger()`. */
fun Any.logger(): Lazy<Logger> = lazy {
    this::class.simpleName?.let { Logger.withTag(it) } ?: Logger
}
