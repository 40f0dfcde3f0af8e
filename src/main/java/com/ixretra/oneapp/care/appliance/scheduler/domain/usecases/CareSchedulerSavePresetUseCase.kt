/*
 * Saves one settings preset through the repository and maps the outcome: true gives
 * EmptyValues.success, false a Failure with a fixed message, and a thrown Exception a Failure that
 * carries it.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.flow12.PelrovoError
import app.flow12.EmptyValues
import app.flow12.Failure
import app.flow12.FlowEventHandler
import care.scheduler.data.CareSchedulerSettingsPreset
import app.energy.hero.SchedulerRepository

class CareSchedulerSavePresetUseCase(
    private val repository: SchedulerRepository
) : FlowEventHandler<CareSchedulerSettingsPreset, Any> {

    override suspend fun handleEvent(event: CareSchedulerSettingsPreset): Any {

        return try {
            val success = repository.savePreset(event)

            if (success) {
                EmptyValues.success
            } else {
                Failure(PelrovoError("Failed to save CareSchedulerSavePresetUseCase"))
            }
        } catch (exception: Exception) {

            // Only Exception subclasses are caught; Errors still propagate to the caller.
            Failure(PelrovoError(exception.message, exception))
        }
    }
}
