package app.coroutine.timed

/** Runs a block at most once per 500 ms (as app.ui.rememberSingleClick), so repeated taps act once. */
class TimedHolder {
    private var lastRun = 0L

    /** Runs [block] unless it ran less than 500 ms ago. */
    fun run(block: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastRun >= 500L) {
            lastRun = now
            block()
        }
    }
}
