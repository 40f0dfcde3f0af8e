package app.imageloading

import app.screens2.animateComposition
import app.screens2.snapToProgress
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

class ProgressAnimationCoroutine(
    private val viewState: LottieAnimatable,
    private val stateFlow: LottieCompositionResult,
    private val mode: Int
) {
    /**
     * Plays the loaded Lottie composition (mode is passed as the iteration); mode 1 then snaps
     * the animation to its end (progress 1).
     */
    suspend fun run() {
        val target = stateFlow.value
        animateComposition(viewState, target, mode)
        if (mode == 1) {
            snapToProgress(viewState, 1.0f)
        }
    }
}
