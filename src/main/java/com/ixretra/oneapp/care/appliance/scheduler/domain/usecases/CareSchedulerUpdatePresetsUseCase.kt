/*
 * Replaces the stored presets through the repository and maps the outcome: true gives
 * EmptyValues.success, false a Failure with a fixed message, and a thrown Exception a Failure
 * wrapping it. updatePresets is not a suspend function, so the repository call runs in whatever
 * context calls handleEvent.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.flow12.PelrovoError
import app.flow12.EmptyValues
import app.flow12.Failure
import app.flow12.FlowEventHandler
import care.scheduler.data.CareSchedulerSettingsPresets
import app.energy.hero.SchedulerRepository

class CareSchedulerUpdatePresetsUseCase(
    private val repository: SchedulerRepository
) : FlowEventHandler<CareSchedulerSettingsPresets, Any> {

    /**
     * Return Failure or Success with no data returned
     */
    fun updatePresets(presets: CareSchedulerSettingsPresets): Any {
        // A false return and a thrown Exception both end in Failure; only true counts as success.
        return try {
            val success = repository.updatePresets(presets)

            if (success) {
                EmptyValues.success
            } else {
                Failure(PelrovoError("Failed to save CareSchedulerSavePresetUseCase"))
            }
        } catch (exception: Exception) {

            Failure(PelrovoError(exception.message, exception))
        }
    }

    override suspend fun handleEvent(event: CareSchedulerSettingsPresets): Any {
        return updatePresets(event)
    }

}
