package app.favorites

import android.os.SystemClock

/**
 * Click state of the favorites row: it runs a tap's action unless another tap ran one less than
 * [minIntervalMillis] before, so a double tap opens a screen once.
 */
class FavoriteState(private val minIntervalMillis: Long = 500L) {

    private var lastClickAt: Long? = null

    fun onClick(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickAt
        if (last == null || now - last >= minIntervalMillis) {
            lastClickAt = now
            action()
        }
    }
}
