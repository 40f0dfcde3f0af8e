/*
 * Cycles a carousel page index forever: each page shows for 6000 ms with isRunning true, then
 * isRunning turns false for 190 ms before the index advances.
 */
package app.dispatch4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CarouselCycler(
    val pagerState: MutableIntState,
    val carousel: ArrayList<*>,
    val isRunning: MutableState<Boolean>,
) {
    suspend fun run() { delay(6000); isRunning.value = false; delay(190)
                while (true) {
                // The index wraps to the start, so with 3 items, index 2 becomes 0. An empty list
                // throws ArithmeticException here.
                pagerState.intValue = (pagerState.intValue + 1) % carousel.size
                isRunning.value = true
                delay(6000)
                isRunning.value = false
                delay(190)
                }
}
}
