/*
 * Decides whether usage history is available for an appliance and returns that decision as a
 * Boolean in Success, or a Failure if the check throws.
 */
package com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases

import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.OptionalValue as Flow
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.ui11.hasComponents

class IsHistoryEnabled : FlowEventHandler<Any?, Any?> {

    override suspend fun handleEvent(event: Any?): Flow =
        checkHistoryEnabled(event as ApplianceModel)

    suspend fun checkHistoryEnabled(appliance: ApplianceModel): Flow =
        try {
            // Dishwashers qualify whatever their components; any other model qualifies only when
            // hasComponents is true.
            val res = appliance is DishwasherAppliance || appliance.hasComponents()
            Success(res)
        } catch (exception: Exception) {
            // GetProgramHistorySummary returns this Failure to its own caller unchanged.
            Failure(PelrovoError(exception.message, exception))
        }

}
