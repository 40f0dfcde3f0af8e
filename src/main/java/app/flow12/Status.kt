package app.flow12

/**
 * The result of a use case: a [Success] holding its value or a [Failure] holding the error. The
 * type argument only documents what a success holds.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Status<T> = OptionalValue
