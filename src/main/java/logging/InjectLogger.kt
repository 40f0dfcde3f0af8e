package logging

import co.touchlab.kermit.Logger as KermitLogger

/**
 * A Kermit logger tagged with the simple class name of [owner], made when it is first used:
 * `private val logger by injectLogger(this)`.
 */
fun injectLogger(owner: Any): Lazy<KermitLogger> =
    lazy { KermitLogger.withTag(owner::class.simpleName ?: owner::class.java.name) }
