package app.anr

/**
 * The signal that [AnrWatchdog] posts to the watched looper: running it marks it [done] and wakes
 * the watchdog that waits on it.
 */
internal class AnrSignal : Runnable {
    @Volatile
    var done: Boolean = false

    override fun run() {
        synchronized(this) {
            done = true
            (this as Object).notifyAll()
        }
    }
}

/** What [AnrWatchdog] reports when the looper does not answer in time; it carries the looper thread's stack. */
internal class AnrException : Exception("Application Not Responding")
