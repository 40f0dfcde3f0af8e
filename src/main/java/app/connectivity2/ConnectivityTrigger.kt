package app.connectivity2

/** What made the [ConnectivityMonitor] check the connectivity: a change of network, or a request. */
enum class ConnectivityTrigger {
    OnConnectionChange,
    OnDemand,
}
