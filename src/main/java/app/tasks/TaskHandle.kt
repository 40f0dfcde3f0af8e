package app.tasks

/** A task in progress that its owner can stop before it ends. */
interface TaskHandle {
    fun stop()
}
