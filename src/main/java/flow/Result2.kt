package flow

import app.flow12.OptionalValue

/**
 * The outcome of a use case in the one-argument form some use cases name it (`Result<Unit>`,
 * built with app.flow12's Success and Failure): an [OptionalValue]. [Result] keeps the form with
 * the error's type; the type argument only says what the caller expects the
 * value to be.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Result2<T> = OptionalValue
