/*
 * Keeps the schedule API and request executor it is built with; declares no operations.
 */
package app.schedule.data

import app.request.RequestExecutor
import app.schedule.remote.ScheduleApi

class ScheduleRepository(
    val scheduleApi: ScheduleApi,
    val requestExecutor: RequestExecutor,
)
