package consumers

/** A callback that takes a value handed on to it. */
typealias ValueConsumer = (Any?) -> Unit
