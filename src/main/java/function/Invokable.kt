package function

/** A one-argument callback, as the compiled switches that take a value and hand it on implement it. */
interface Invokable : (Any?) -> Any?
