package app.state.data

import app.config8.DispatcherProvider
import app.request.RequestExecutor
import app.state.remote.StateApi

/**
 * Keeps the state API, request executor and dispatcher provider together; it declares no methods.
 */
class StateRepository(
    val stateApi: StateApi,
    val requestExecutor: RequestExecutor,
    val dispatcherProvider: DispatcherProvider,
)
