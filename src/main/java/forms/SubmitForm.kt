package forms

import actions.ActionDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

/** The values of a submitted form. */
data class FormSubmitted(val values: Any?)

/** Submits a form: the focus is cleared, the form's values are dispatched and the form is closed. */
suspend fun submitForm(dispatcher: ActionDispatcher, focusManager: FocusManager, navController: NavController, formState: MutableState<*>) {
    focusManager.clearFocus(false)
    dispatcher.dispatch(FormSubmitted(formState.value))
    navController.popBackStack()
}
