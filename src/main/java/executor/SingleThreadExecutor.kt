package executor

import java.util.concurrent.ScheduledThreadPoolExecutor

/** A scheduled executor running its tasks one after another on a single thread. */
class SingleThreadExecutor : ScheduledThreadPoolExecutor(1)
