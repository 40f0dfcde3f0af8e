package app.support

/** An outcome whose value may be of any type (a [Success] or a [Failure]). */
typealias AnyOutcome = ValueSupplier<Any?>
