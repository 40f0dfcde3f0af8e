/*
 * Loads the stored location for an appliance from the repository, returning Success with the
 * loaded value or a Failure wrapping any Exception the load throws; handleEvent passes the model
 * straight through.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.appliance13.ApplianceModel
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.energy.hero.SchedulerRepository

class SolroNixLoadLocationUseCase(
    private val repository: SchedulerRepository
) : FlowEventHandler<ApplianceModel, Any> {

    suspend fun loadLocation(appliance: ApplianceModel): Any {
        return try {
            // Whatever the repository returns is wrapped in Success as is; only a thrown Exception
            // leads to Failure.
            val result = repository.loadLocation(appliance)
            Success(result)
        } catch (exception: Exception) {
            Failure(PelrovoError(exception.message, exception))
        }
    }

    override suspend fun handleEvent(event: ApplianceModel): Any {
        return loadLocation(event)
    }
}
