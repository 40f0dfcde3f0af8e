/*
 * Runs one of two loops, chosen by which constructor built the thread. Kind 0 repeatedly takes the
 * next expired AsyncTimeout while holding the shared AsyncTimeout lock, then fires its timedOut
 * callback after releasing the lock. Kind 1 lowers its own priority and blocks in wait until it is
 * interrupted.
 */
package app.bytes;

import java.util.concurrent.locks.ReentrantLock;

public final class CleanupThread extends Thread {
    /**
     * Set to 0 by the name-only constructor and to 1 by the thread-group constructor; any value
     * other than 0 runs the idle branch.
     */
    public final int kind;

    public CleanupThread(String str) {
        super(str);
        this.kind = 0;
    }

    public CleanupThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
        this.kind = 1;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                while (true) {
                    try {
                        ReentrantLock lock = AsyncTimeout.lock;
                        lock.lock();
                        AsyncTimeout node;
                        try {
                            node = ByteStringChecks.awaitTimeout();
                            // Getting the head back means no timeouts are pending, so the watchdog stops.
                            if (node == AsyncTimeout.head) {
                                AsyncTimeout.head = null;
                                return;
                            }
                        } finally {
                            lock.unlock();
                        }
                        // timedOut runs only after the lock is released, so a slow callback such
                        // as closing a socket does not block other timeout bookkeeping. An
                        // InterruptedException is swallowed and the loop waits again.
                        if (node != null) {
                            node.timedOut();
                        }
                    } catch (InterruptedException e) {
                    }
                }
            default:
                // 19 is the lowest Android thread priority.
                android.os.Process.setThreadPriority(19);
                // Idles at low priority until interrupted.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e2) {
                    }
                }
                return;
        }
    }
}
