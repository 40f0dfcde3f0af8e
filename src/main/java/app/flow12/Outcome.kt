package app.flow12

/**
 * The result of a use case that either fails with an error of the kind [E] (a [Failure] holding
 * it) or gives a [T] (a [Success] holding it). The type arguments only document what the two sides
 * hold, as with failable.Failable (whose arguments come the other way round).
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Outcome<E, T> = OptionalValue
