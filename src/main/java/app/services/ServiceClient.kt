package app.services

/** The services' module: their store and settings. */
interface ServiceModule {
    val store: Any
    val settings: Any
}

/** A client of the services over [store] with [settings]. */
data class ServiceClient(val store: Any, val settings: Any)
