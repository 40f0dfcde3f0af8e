/*
 * Saves an appliance location, taking a Pair whose first element is the string passed first to
 * saveLocation and whose second is the location, imported under the alias ApplianceStateUpdate.
 * True gives EmptyValues.success, false a Failure naming that string, and a thrown Exception a
 * Failure wrapping it.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.flow12.PelrovoError
import app.flow12.EmptyValues
import app.flow12.Failure
import app.flow12.FlowEventHandler
import kotlin.Pair
import capability.ApplianceLocation as ApplianceStateUpdate
import app.energy.hero.SchedulerRepository

class SolroNixSaveLocationUseCase(
    private val repository: SchedulerRepository
) : FlowEventHandler<Pair<String, ApplianceStateUpdate>, Any> {

    override suspend fun handleEvent(event: Pair<String, ApplianceStateUpdate>): Any {
        return try {
            val isPutSuccess = repository.saveLocation(event.first, event.second)

            if (isPutSuccess) {
                EmptyValues.success
            } else {
                // The pair's first element goes into the message, e.g. "abc" yields "Failed to
                // save location for abc".
                Failure(PelrovoError("Failed to save location for ${event.first}"))
            }

        } catch (exception: Exception) {
            Failure(PelrovoError(exception.message, exception))
        }
    }
}
