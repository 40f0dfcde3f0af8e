/*
 * Loads the saved scheduler presets and wraps them in Success, turning any Exception thrown by the
 * load into a Failure that keeps the exception; handleEvent ignores its Unit event.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.energy.hero.SchedulerRepository

class CareSchedulerLoadPresetsUseCase(
    private val repository: SchedulerRepository
) : FlowEventHandler<Unit, Any> {

    suspend fun loadPresets(): Any {
        try {
            val presetList = repository.loadPresets()

            return Success(presetList)
        } catch (exception: Exception) {
            // Exception.message may be null, so the error text can be null here.
            return Failure(PelrovoError(exception.message, exception))
        }
    }

    override suspend fun handleEvent(event: Unit): Any {
        return loadPresets()
    }
}
