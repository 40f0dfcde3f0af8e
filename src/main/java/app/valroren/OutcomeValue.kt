package app.valroren

import outcome.Outcome

/** The loaded value of a [Outcome.Success]; null for a [Outcome.Failure]. */
fun <T> Outcome<T>.get(): T? = (this as? Outcome.Success<T>)?.value
