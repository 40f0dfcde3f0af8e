package app.oven2

import b0.y0_2

/**
 * One call to run makes one refresh step, not a repeating loop.
 */
class CavityRefreshLoop(
    private val timer: y0_2,
) {
    suspend fun run() {
        y0_2.f(timer, timer.d.f())
    }
}
