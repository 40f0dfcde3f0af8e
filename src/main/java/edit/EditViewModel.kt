package edit

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A screen's view model with an edit mode. */
open class EditViewModel : ViewModel() {
    private val editing = MutableStateFlow(false)

    /** Whether the screen is in edit mode. */
    val isEditing: StateFlow<Boolean> = editing.asStateFlow()

    fun startEditing() {
        editing.value = true
    }
}
