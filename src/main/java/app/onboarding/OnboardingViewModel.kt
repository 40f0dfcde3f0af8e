package app.onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The onboarding pages: the page shown, and whether the user has left the onboarding by going
 * back from its first page.
 */
class OnboardingViewModel : ViewModel() {
    private val mutablePage = MutableStateFlow(0)
    private val mutableLeft = MutableStateFlow(false)

    /** The page shown, from 0. */
    val page: StateFlow<Int> = mutablePage.asStateFlow()

    /** True once the user went back from the first page. */
    val isLeft: StateFlow<Boolean> = mutableLeft.asStateFlow()

    /** Back one page; on the first page the onboarding is left. */
    fun onBack() {
        if (mutablePage.value > 0) mutablePage.update { it - 1 } else mutableLeft.value = true
    }

    /** On to the next page. */
    fun onNext() {
        mutablePage.update { it + 1 }
    }
}
