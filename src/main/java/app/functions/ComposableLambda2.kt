package app.functions

/** The three-argument function type of the merged suspend lambdas (two values and the continuation). */
typealias ComposableLambda2 = Function3<Any?, Any?, Any?, Any?>
