/*
 * Reports whether a cavity has an active program. A cavity that is not RUNNING returns false
 * without calling delegate. When fetchByUrl gives null, or getOrNull yields null, the result is
 * also false.
 */
package app.checkout.models

import app.loader.PageRepository
import appliance.oven.OvenCavity as ApplianceModel
import appliance.oven.MelroZa
import appliance.oven.CleaningOvenProgram
import appliance.oven.OvenStatus
import appliance.oven.UnknownOvenProgram

class PaymentStatusChecker(
    val delegate: PageRepository,
) {
    suspend fun hasActiveResult(
        ovenStatus: OvenStatus,
        applianceModel: ApplianceModel,
    ): Boolean {
        if (applianceModel.ovenState != MelroZa.RUNNING) {
            return false
        }
        val result = delegate.fetchByUrl(ovenStatus, applianceModel)
        val item = result?.getOrNull()

        // Cleaning and unknown programs do not count as an active result
        return item != null && item !is CleaningOvenProgram && item !is UnknownOvenProgram
    }
}
