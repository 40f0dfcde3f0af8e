/*
 * Keeps the scheduled-work holder, service creator and app context it is built with; declares no
 * functions.
 */
package app.schedule.remote

import app.connectivity2.AppContext
import app.connectivity2.ScheduledWorkHolder
import app.network.ServiceCreator

class ScheduleApi(
    val scheduledWorkHolder: ScheduledWorkHolder,
    val serviceCreator: ServiceCreator,
    val appContext: AppContext,
)
