/*
 * Carries an error as a Suspendable result and prints as Failure(error=...) in place of the data
 * class default.
 */
package app.support

data class FailureOutcome(
    val error: OneError
) : Suspendable {

    override fun toString(): String = "Failure(error=$error)"
}
