package modules

/** A module that holds a [service]. */
class ServiceModule(val service: Any?)
