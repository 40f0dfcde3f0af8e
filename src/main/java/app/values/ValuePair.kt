package app.values

/** Two values held together (first, second), whatever their types: Kotlin's [Pair]. */
typealias ValuePair = Pair<Any?, Any?>
