/*
 * Calls loadAuthHeader with the appliance's label and false. Success maps to Success(Unit) with no
 * payload, and failures or exceptions map to Failure.
 */
package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance13.ApplianceModel
import app.flow12.PelrovoError
import app.flow12.EmptyValues
import app.flow12.FlowEventHandler
import flow.FlowResult
import app.sync.AuthHeaderProvider

/**
 * Loads remote control instructions for the specified care appliance
 * through [AuthHeaderProvider] and maps its response to a result.
 */
class LoadCareQualeRo(
    private val remoteControlRepository: AuthHeaderProvider
) : FlowEventHandler<ApplianceModel, FlowResult<Unit, PelrovoError>> {

    override suspend fun handleEvent(event: ApplianceModel): FlowResult<Unit, PelrovoError> {
        return try {
            val result = remoteControlRepository.loadAuthHeader(event.label, false)
            if (result.success) {
                FlowResult.Success(Unit)
            } else {
                // The message is errorResponse's toString, or null when there is no errorResponse,
                // and no cause is attached.
                FlowResult.Failure(PelrovoError(result.errorResponse?.toString(), null))
            }
        } catch (e: Exception) {
            FlowResult.Failure(PelrovoError(e.message, e))
        }
    }
}
