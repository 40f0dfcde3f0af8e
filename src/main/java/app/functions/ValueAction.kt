package app.functions

/** A callback handed one value (a picked item, a new text, a toggle's state ...). */
typealias ValueAction = (Any?) -> Unit
