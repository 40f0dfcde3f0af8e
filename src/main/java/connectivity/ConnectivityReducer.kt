package connectivity

/**
 * The connectivity slice's reducer, as the store module of another version of the app resolves it
 * and sets it on the root reducer (reducers.CombinedReducer.connectivityReducer). No file calls a
 * member of it, so it has none.
 */
class ConnectivityReducer
