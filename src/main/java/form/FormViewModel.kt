package form

import androidx.lifecycle.ViewModel
import formfield.FormField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A form's view model: the field being edited and whether the form was sent. */
open class FormViewModel : ViewModel() {
    private val selected = MutableStateFlow<FormField?>(null)
    private val submitted = MutableStateFlow(false)

    /** The field the user is editing. */
    val selectedField: StateFlow<FormField?> = selected.asStateFlow()

    /** Whether the form was sent. */
    val isSubmitted: StateFlow<Boolean> = submitted.asStateFlow()

    fun selectField(field: FormField) {
        selected.value = field
    }

    fun submit() {
        submitted.value = true
    }
}
