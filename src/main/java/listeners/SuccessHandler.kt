package listeners

/** A callback that takes the value a task succeeded with. */
typealias SuccessHandler = (Any?) -> Unit
