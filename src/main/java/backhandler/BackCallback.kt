package backhandler

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

/**
 * The system back callback of faq2.BackHandler: while enabled, a back press calls the latest
 * handler that [onBack] holds.
 */
class BackCallback(private val onBack: State<() -> Unit>, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack.value()
    }
}
