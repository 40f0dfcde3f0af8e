package tasks

import com.google.android.gms.tasks.Task

/** Turns a completed [Task] into its result. */
interface TaskResultHandler {
    fun onTaskCompleted(task: Task<*>): Any?
}
