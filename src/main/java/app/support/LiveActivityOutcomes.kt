package app.support

// The outcome of each step of a live activity push, in the shape the messaging service reads it
// (the app's Success/Failure/OneError have another shape): a step either
// succeeds with its value or fails with an error code and message; nothing else.

/** A step's outcome: [Success2] or [Failure2]. */
sealed interface Outcome2<out T>

/** A step that succeeded with [value]. */
data class Success2<out T>(val value: T) : Outcome2<T>

/** A step that failed with [error]. */
data class Failure2(val error: OneError2) : Outcome2<Nothing>

/** A failed step's [code] (e.g. "LiveActivity::MapToState") and its [message]. */
data class OneError2(val code: String, val message: String?)
