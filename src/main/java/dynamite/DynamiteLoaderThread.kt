package dynamite

import android.os.Process

/**
 * The idle thread of Play services' module loader (its own copy is private to
 * com.google.android.gms.dynamite): it lives in the "dynamiteLoader" thread group and only waits,
 * at background priority, so that its context class loader can hold the loader that
 * app.util.LocaleHelper finds again by the thread's name.
 */
class DynamiteLoaderThread(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        synchronized(this) {
            try {
                while (true) {
                    (this as Object).wait()
                }
            } catch (e: InterruptedException) {
                // Interrupted: the thread ends.
            }
        }
    }
}
