/*
 * Builds a SchedulerSelectedTime from the event and stores it in the repository's shared
 * configHolder, so code reading that holder sees the new selection; the result is always
 * Success(Unit).
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import care.scheduler.CareSchedulerSelectedTimeData
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.energy.hero.SchedulerRepository
import scheduler.SchedulerSelectedTime

class CareSchedulerUpdateSelectedTimeUseCase(
    private val repository: SchedulerRepository
) : FlowEventHandler<CareSchedulerSelectedTimeData, Any> {

    override suspend fun handleEvent(event: CareSchedulerSelectedTimeData): Any {
        val day = event.day
        val hour = event.hour
        val minute = event.minute

        // The constructor takes hour, minute, day in that positional order, unlike the event's
        // day-first reads; reordering these arguments would store wrong values.
        val timeSelection = SchedulerSelectedTime(
            hour,
            minute,
            day
        )
        // Assigning value replaces the previous selection outright, with no validation or merging
        // here.
        repository.configHolder.value = timeSelection
        return Success(Unit)
    }
}
