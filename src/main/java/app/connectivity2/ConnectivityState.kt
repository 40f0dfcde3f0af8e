package app.connectivity2

/**
 * The connectivity monitor service as the rest of the app holds it: something that measures
 * whether the phone reaches the internet and the cloud ([ConnectivityMonitor]).
 */
interface ConnectivityState
