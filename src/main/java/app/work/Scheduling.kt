package app.work

import app.options.ScheduleOptions
import app.tasks.TaskScheduler

/** Marks the constructor of a handler over a camera device. */
class DeviceToken

/** Marks the constructor of a handler over a context. */
class ContextToken

object Scheduling {
    /** Schedules [task] under [tag] on [scheduler] after the delay of [options]. */
    fun schedule(
        scheduler: TaskScheduler, tag: String, priority: Int, constraints: Any?, count: Int, options: ScheduleOptions,
        task: Runnable, defaults: Int,
    ) {
        scheduler.schedule(tag, options.delayMillis, task)
    }
}
