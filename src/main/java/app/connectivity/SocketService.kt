package app.connectivity

/** A connectivity service type as ConfigDispatchLambda binds it. */
interface SocketService
