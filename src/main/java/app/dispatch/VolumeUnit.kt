package app.dispatch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A screen's error message: the text to show (null while there is none) and whether it is an error. */
data class ErrorMessageState(val message: String? = null, val action: Any? = null, val isError: Boolean = false)

/** The view model whose loads fail into an error message (ErrorHandlerContinuation case 1). */
class VolumeUnit : ViewModel() {
    private val messageState = MutableStateFlow(ErrorMessageState())
    val errorMessage: StateFlow<ErrorMessageState> = messageState.asStateFlow()

    /** Shows [message] (with its [action], if any). */
    fun handleError(message: String?, action: Any? = null, isError: Boolean = true) {
        messageState.value = ErrorMessageState(message, action, isError)
    }

    companion object {
        /** The compiled form of [handleError] with its default-argument [mask] (bit 1: action, bit 2: isError left out). */
        @JvmStatic
        fun handleError(viewModel: VolumeUnit, message: String?, action: Any?, isError: Boolean, mask: Int) {
            viewModel.handleError(message, if (mask and 2 != 0) null else action, if (mask and 4 != 0) true else isError)
        }
    }
}
