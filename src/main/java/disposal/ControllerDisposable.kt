package disposal

import androidx.compose.runtime.DisposableEffectResult
import controller.ScreenController

/**
 * What a disposable effect leaves behind for [controller]: when the effect leaves the composition
 * and [dismissOnDispose] holds, the controlled screen is dismissed.
 */
class ControllerDisposable(
    private val controller: ScreenController,
    private val dismissOnDispose: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        if (dismissOnDispose) {
            controller.dismiss()
        }
    }
}
