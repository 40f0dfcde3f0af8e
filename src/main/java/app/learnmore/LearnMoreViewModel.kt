package app.learnmore

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The learn-more screen's model: its back button asks the screen's host to leave ([backRequests]). */
class LearnMoreViewModel : ViewModel() {
    private val backRequestFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One value each time the user taps back. */
    val backRequests: SharedFlow<Unit> = backRequestFlow.asSharedFlow()

    fun onLearnMoreBackButtonTapped() {
        backRequestFlow.tryEmit(Unit)
    }
}
