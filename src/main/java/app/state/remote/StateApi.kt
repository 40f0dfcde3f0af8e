package app.state.remote

import app.network.ServiceCreator

/**
 * Wraps a service creator in one read-only property; it declares no methods.
 */
class StateApi(
    val serviceCreator: ServiceCreator,
)
