package app.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import app.connectivity2.LabelResolver

/**
 * The semantics of a stepper's minus button: a button that reads the current [value]; its action
 * steps down by [step] unless the stepper is off or already at its lower bound ([atBound]).
 */
fun SemanticsPropertyReceiver.decreaseButtonSemantics(
    enabled: Boolean,
    atBound: Boolean,
    labelResolver: LabelResolver,
    value: Number,
    step: Number,
    onClick: () -> Unit,
) = stepperButtonSemantics(enabled && !atBound, value, onClick)

/**
 * The semantics of a stepper's plus button: a button that reads the current [value]; its action
 * steps up by [step] unless the stepper is off or already at its upper bound ([atBound]).
 */
fun SemanticsPropertyReceiver.increaseButtonSemantics(
    enabled: Boolean,
    atBound: Boolean,
    labelResolver: LabelResolver,
    value: Number,
    step: Number,
    onClick: () -> Unit,
) = stepperButtonSemantics(enabled && !atBound, value, onClick)

private fun SemanticsPropertyReceiver.stepperButtonSemantics(active: Boolean, value: Number, onClick: () -> Unit) {
    role = Role.Button
    stateDescription = value.toString()
    if (active) {
        onClick { onClick(); true }
    } else {
        disabled()
    }
}
