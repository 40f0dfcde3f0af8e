/*
 * Checks that the handler's thread stays responsive. Each round posts a new AnrSignal and waits up
 * to timeoutMs for it to be marked done. If it is not done, an ANR is reported, and the round then
 * sleeps pollIntervalMs. The loop ends when posting fails, when the thread is interrupted, or when
 * stopped is set.
 */
package app.anr

import android.os.Handler
import monitor.EventSource
import monitor.Reporters

internal class AnrWatchdog(private val handler: Handler) : Runnable {
    private val timeoutMs: Long = 5000
    private val pollIntervalMs: Long = 500
    private var stopped = false
    
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        while (!Thread.interrupted()) {
            if (stopped) return
            
            try {
                val signal = AnrSignal()
                synchronized(signal) {
                    if (handler.post(signal)) {
                        (signal as java.lang.Object).wait(timeoutMs)
                        if (!signal.done) {
                            Reporters.monitor.report(
                                "Application Not Responding", 
                                EventSource.SOURCE,
                                AnrException().apply {
                                    // The report carries the handler thread's current stack as its
                                    // trace, not the watchdog's own.
                                    stackTrace = handler.looper.thread.stackTrace
                                },
                                emptyMap()
                            )
                            (signal as java.lang.Object).wait()
                        }
                    } else return
                }
                
                if (pollIntervalMs > 0) Thread.sleep(pollIntervalMs)
            } catch (e: InterruptedException) {
                // An interrupt during either wait or the sleep ends the watchdog.
                return
            }
        }
    }
}
