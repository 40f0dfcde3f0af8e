package failable

import app.flow12.OptionalValue

/**
 * The result of a use case that either gives a [T] (an app.flow12.Success holding it) or fails
 * with an error of the kind [E] (an app.flow12.Failure holding it). The type arguments only
 * document what the two sides hold.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Failable<T, E> = OptionalValue

/**
 * The result of a use case that either gives a [T] (an app.flow12.Success holding it) or fails (an
 * app.flow12.Failure holding the error). The type argument only documents what a success holds.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Outcome<T> = OptionalValue
