package actions

/** A callback with one argument and a result, as the compiled screens pass it (a Function1). */
typealias Callback = (Any?) -> Any?
