package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance13.ApplianceModel
import app.appliance33.ApplianceStore
import app.flow12.PelrovoError
import app.flow12.FlowEventHandler
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.Success

/**
 * Returns the user-selected care appliance.
 *
 * The use case reads the current selected appliance from [ApplianceStore].
 * If the store is empty, it fails with an error message.
 */
class GetSelectedSolroNix(
    val applianceSelection: ApplianceStore
) : FlowEventHandler<Unit, OptionalValue> {

    override suspend fun handleEvent(event: Unit): OptionalValue {
        return try {
            // An empty store is turned into an exception so that it goes through the same catch
            // and yields a failure carrying this message.
            val appliance: ApplianceModel = applianceSelection.getCurrentAppliance() ?: 
                throw IllegalArgumentException("No selected care appliance found")
            Success(appliance)
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }

    /** The same as [handleEvent]: Success with the selected care appliance, or Failure. */
    suspend operator fun invoke(): OptionalValue = handleEvent(Unit)

    /** The store of the selected appliance; the same as [applianceSelection]. */
    val repository: ApplianceStore get() = applianceSelection
}
