package app.support

/**
 * The result of a load that names its error type: [Success] with the data, or [Failure] with the
 * error (a [OneError]). The error type only documents what a [Failure] carries; like [Outcome],
 * it is a [ValueSupplier] of the data.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Result<T, E> = ValueSupplier<T>
