package app.tasks

/** Runs tasks after a delay, by tag. */
interface TaskScheduler {
    fun schedule(tag: String, delayMillis: Long, task: Runnable)

    /** Drops the pending task of [tag], if any. */
    fun cancel(tag: String)
}
