package feedback

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The view model of a feedback screen: the error it shows (null while none is shown). */
class FeedbackViewModel : ViewModel() {
    private val mutableError = MutableStateFlow<String?>(null)

    /** The message of the error shown; null while none is shown or the error had no message. */
    val error: StateFlow<String?> = mutableError.asStateFlow()

    /** Shows an error with [message]. */
    fun showError(message: String?) {
        mutableError.value = message
    }
}
