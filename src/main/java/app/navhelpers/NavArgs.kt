package app.navhelpers

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

/**
 * The parameter checks that open a composable destination's content lambda
 * (`{ entry -> ... }` on an AnimatedContentScope receiver), as the compiled lambdas of
 * app.care.cycle.NavRouteBuilder call them: the receiver and the entry must not be null (a null
 * one throws NullPointerException naming the parameter, as Kotlin's own parameter checks do). Each
 * name is passed next to the value it labels. Returns the composer's changed flags as an Int.
 */
fun validateArgs(changed: Number, receiver: Any?, receiverName: String, argument: Any?, argumentName: String): Int {
    checkNotNullParameter(receiver, receiverName)
    checkNotNullParameter(argument, argumentName)
    return changed.toInt()
}

/**
 * The same checks as [validateArgs] for a destination that reads its arguments: returns the
 * arguments bundle of the back stack entry [entry], null when it has none.
 */
fun buildBundleArgs(changed: Number, receiver: Any?, receiverName: String, entry: NavBackStackEntry?, entryName: String): Bundle? {
    validateArgs(changed, receiver, receiverName, entry, entryName)
    return entry!!.arguments
}

private fun checkNotNullParameter(value: Any?, name: String) {
    if (value == null) {
        throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    }
}
