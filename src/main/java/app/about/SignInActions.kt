package app.about

import android.view.View
import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import auth.EmailEntered
import core.ClientDefaults

/**
 * The email step's next action (the keyboard's next key and the Next button of [SignInContent]): checks the address
 * in [email], keeps the result in [emailValid] and, when the address is not valid, announces the validation error
 * on [view]. A valid address is dispatched to the store and the step goes on through [onEmailSubmitted].
 * [onResult] is not called here: the email step has no result of its own before the next step.
 */
internal fun submitEmail(
    emailValid: MutableState<Boolean>,
    view: View,
    labels: LabelResolver,
    dispatcher: ActionViewModel,
    onResult: (Any?) -> Unit,
    onEmailSubmitted: () -> Unit,
    email: MutableState<String>,
) {
    emailValid.value = ClientDefaults.EMAIL.validator().invoke(email.value) == null
    if (!emailValid.value) {
        view.announceForAccessibility(labels.getString(Keys.keyOf("ValidationError_Email")))
        return
    }
    dispatcher.dispatch(EmailEntered(email.value))
    onEmailSubmitted()
}
