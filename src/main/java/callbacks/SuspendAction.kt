package callbacks

/**
 * A two-argument callback, as app.cavity.CallbackAdapter calls it: the adapter hands on the value
 * it gets together with its fixed argument, in the order its kind picks.
 */
typealias SuspendAction<A, B> = (A, B) -> Unit
