package app.feedback

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The view model of the feedback popup: how the user left it (submitted, went back or dismissed it). */
class FeedbackViewModel : ViewModel() {
    /** How the feedback popup ended. */
    enum class Outcome { SUBMITTED, BACK, DISMISSED }

    private val mutableOutcome = MutableStateFlow<Outcome?>(null)

    /** How the popup ended; null while it is open. */
    val outcome: StateFlow<Outcome?> = mutableOutcome.asStateFlow()

    fun onSubmit() {
        mutableOutcome.value = Outcome.SUBMITTED
    }

    fun onBack() {
        mutableOutcome.value = Outcome.BACK
    }

    fun onDismissed() {
        mutableOutcome.value = Outcome.DISMISSED
    }
}
