package app.imageloading

import app.screens2.animateScrollBy
import app.screens2.animateScrollToItem
import h5.i_2
import h5.o_2

class ProgressAnimationCoroutine(
    private val viewState: i_2,
    private val stateFlow: o_2,
    private val mode: Int
) {
    /**
     * Scrolls to the item index held in the state flow; mode 1 adds a one-pixel nudge after the
     * jump.
     */
    suspend fun run() {
        val target = stateFlow.value
        animateScrollToItem(viewState, target, mode, 0, 0.0f, 0.0f, null)
        if (mode == 1) {
            animateScrollBy(viewState, 1.0f, 0)
        }
    }
}
