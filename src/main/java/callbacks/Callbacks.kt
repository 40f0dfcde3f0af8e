package callbacks

/** A callback without arguments (the compiled screens' name for it). */
typealias Callback0 = () -> Unit

/** A callback with one argument (the compiled screens' name for it). */
typealias Callback1 = (Any?) -> Unit
