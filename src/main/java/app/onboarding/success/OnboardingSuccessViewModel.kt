package app.onboarding.success

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The view model of the onboarding success screen: the screen closes when its close button is pressed. */
class OnboardingSuccessViewModel : ViewModel() {
    private val mutableClosed = MutableStateFlow(false)

    /** Whether the screen was closed; the screen's host leaves it when this turns true. */
    val isClosed: StateFlow<Boolean> = mutableClosed.asStateFlow()

    fun closeOnboardingSuccessView() {
        mutableClosed.value = true
    }
}
