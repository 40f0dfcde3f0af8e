package app.connectivity

/**
 * The result callback of a Wi-Fi connection that [repository] asks its connector for (kind 0, the
 * only kind its callers build): how the connection ended (an [OperationResult] and its message)
 * goes to the repository's client as the Wi-Fi state it stands for ([CallbackRouter] kind 0).
 */
fun ConnectivityCallback(kind: Int, repository: EnrolmentProviderRepository): CallbackRouter =
    CallbackRouter(kind, ThrottleResultEmitter(null, repository, emptyList<Any?>(), "", null))
