package app.processing

import app.cache.CacheReader
import app.connectivity2.ConnectionMonitor
import app.connectivity2.DatadogLogger
import app.connectivity2.ErrorReporter
import app.connectivity2.EventTracker
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.StatusPublisher
import app.handler.Handler
import app.request.RequestExecutor
import app.schedule.data.ScheduleRepository
import app.task.TaskFactory

/**
 * A handler of the app's actions, in the three shapes the handler list builds: the request one
 * (executor, status publisher, connection monitor, tracker), the cached one (cache reader,
 * tracker, error reporter, scheduled work) and the scheduled one (schedule repository, logger,
 * tracker, task factory, with its [kind]). Each keeps what it is given.
 */
class ActionHandler(
    val requestExecutor: RequestExecutor?,
    val statusPublisher: StatusPublisher?,
    val connectionMonitor: ConnectionMonitor?,
    val eventTracker: EventTracker?,
    val cacheReader: CacheReader? = null,
    val errorReporter: ErrorReporter? = null,
    val scheduledWork: ScheduledWorkHolder? = null,
    val scheduleRepository: ScheduleRepository? = null,
    val logger: DatadogLogger? = null,
    val taskFactory: TaskFactory? = null,
    val kind: Int = 0,
) : Handler {

    constructor(
        cacheReader: CacheReader,
        eventTracker: EventTracker,
        errorReporter: ErrorReporter,
        scheduledWork: ScheduledWorkHolder,
    ) : this(null, null, null, eventTracker, cacheReader, errorReporter, scheduledWork)

    constructor(
        scheduleRepository: ScheduleRepository,
        logger: DatadogLogger,
        eventTracker: EventTracker,
        taskFactory: TaskFactory,
        kind: Int,
    ) : this(null, null, null, eventTracker, scheduleRepository = scheduleRepository, logger = logger, taskFactory = taskFactory, kind = kind)
}
