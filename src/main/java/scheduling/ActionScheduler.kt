package scheduling

/** Schedules work to run later (after the current frame). */
fun interface ActionScheduler {
    fun schedule(task: () -> Unit)
}
