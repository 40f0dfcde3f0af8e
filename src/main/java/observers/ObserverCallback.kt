package observers

/**
 * The function an observer adapter (app.callbacks.FunctionObserver) hands every observed value
 * to, null included.
 */
typealias ObserverCallback = (Any?) -> Unit
