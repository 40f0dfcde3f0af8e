package uptime

import android.os.SystemClock

/** The time since boot; [kind] is the clock's kind as its maker gives it. */
class UptimeClock(val kind: Int) {
    fun getTime(): Long = SystemClock.elapsedRealtime()
}
