package common

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Tasks that are already done. */
object TaskResults {
    /** A task completed with [value]. */
    fun <T> forValue(value: T): Task<T> = Tasks.forResult(value)
}
