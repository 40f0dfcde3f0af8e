package app.functions

import kotlin.coroutines.Continuation

/** A suspending block with a receiver (a coroutine scope or pointer-input scope) in its compiled form. */
typealias SuspendAction = Function2<Any?, Continuation<Unit>, Any?>
