package app.functions

/** The four-argument function type of the merged navigation content lambdas (scope, back stack entry, composer and changed flags). */
typealias ComposableFunction4 = Function4<Any?, Any?, Any?, Any?, Any?>
