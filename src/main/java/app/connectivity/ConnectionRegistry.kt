package app.connectivity

/** The registry of connections, bound by ConfigDispatchLambda. */
class ConnectionRegistry
