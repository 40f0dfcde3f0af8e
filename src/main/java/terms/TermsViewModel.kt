package terms

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The terms and conditions screen's view model: whether the user accepted, and the [screenTracker] it tracks through. */
open class TermsViewModel(val screenTracker: Any?) : ViewModel() {
    private val accepted = MutableStateFlow(false)

    val isAccepted: StateFlow<Boolean> = accepted.asStateFlow()

    fun accept() {
        accepted.value = true
    }
}
