package app.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A form's submission state: whether a submission of its input is running. */
class FormState {
    var isSubmitting: Boolean by mutableStateOf(false)
}
