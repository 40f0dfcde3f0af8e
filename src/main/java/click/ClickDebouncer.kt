package click

import android.os.SystemClock

/**
 * Lets one click through per [intervalMs]: a click that comes sooner after the last one let
 * through is dropped, so a double tap runs its action once.
 */
class ClickDebouncer(private val intervalMs: Long = DEFAULT_INTERVAL_MS) {
    private var lastClickMs = 0L

    fun processClick(onClick: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        if (lastClickMs == 0L || now - lastClickMs >= intervalMs) {
            lastClickMs = now
            onClick()
        }
    }

    companion object {
        /** Placeholder (no file of the tree gives the interval). */
        const val DEFAULT_INTERVAL_MS = 300L
    }
}
