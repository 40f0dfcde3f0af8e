package logging

/**
 * A Kermit logger tagged with the simple class name of [owner], made when it is first used:
 * `private val logger by injectLogger(this)`.
 */
fun injectLogger(owner: Any): Lazy<co.touchlab.kermit.Logger> =
    lazy { co.touchlab.kermit.Logger.withTag(owner::class.simpleName ?: owner::class.java.name) }
