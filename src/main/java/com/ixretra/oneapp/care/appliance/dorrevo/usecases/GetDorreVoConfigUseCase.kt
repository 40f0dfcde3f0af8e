/*
 * Builds a DorreVoConfig naming the washing machine and tumble dryer that the current appliance
 * pairs with. The current appliance supplies its own id for its type, and
 * getEnabledApplianceByType finds the first enabled appliance of the other type. Any other type
 * gets no ids. A missing selection or a thrown exception gives a Failure, while a disabled
 * appliance still succeeds with DorreVo off.
 */
package com.ixretra.oneapp.care.appliance.dorrevo.usecases

import app.appliance13.ApplianceModel as Appliance
import app.appliance13.ApplianceModel
import app.appliance.model.ApplianceType
import app.appliance33.ApplianceStore as ApplianceRepository
import app.flow12.PelrovoError
import failable.Failable as Either
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.talrolin.DorreVoConfig

class GetDorreVoConfigUseCase(
    private val applianceRepository: ApplianceRepository
) : FlowEventHandler<Unit, Either<PelrovoError, DorreVoConfig>> {

    override suspend fun handleEvent(event: Unit): Either<PelrovoError, DorreVoConfig> {
        return getDorreVoConfig()
    }

    private suspend fun getDorreVoConfig(): Either<PelrovoError, DorreVoConfig> {
        return try {
            // The lookup of the current appliance is inside try, so a throwing repository becomes
            // a Failure rather than an exception.
            val appliance = applianceRepository.getCurrentAppliance()

            if (appliance == null) {
                return Failure(PelrovoError("No selected appliance found"))
            }

            // A disabled current appliance yields a config with no ids and DorreVo off, not a
            // Failure.
            if (!appliance.isEnabled) {
                return Success(
                    DorreVoConfig(
                        currentApplianceType = appliance.type,
                        wmApplianceId = null,
                        tdApplianceId = null,
                        isDorreVoEnabled = false
                    )
                )
            }

            val currentApplianceType = appliance.type
            // Example: a current tumble dryer with no enabled washing machine gives wmApplianceId
            // null and tdApplianceId its own id, so isDorreVoEnabled is false.
            val wmApplianceId = when (currentApplianceType) {
                ApplianceType.WashingMachine -> appliance.id

                ApplianceType.TumbleDryer ->
                    getEnabledApplianceByType(ApplianceType.WashingMachine)
                        ?.id

                else -> null
            }

            val tdApplianceId = when (currentApplianceType) {
                ApplianceType.TumbleDryer -> appliance.id

                ApplianceType.WashingMachine ->
                    getEnabledApplianceByType(ApplianceType.TumbleDryer)
                        ?.id

                else -> null
            }

            // DorreVo is enabled only when both a washing machine id and a tumble dryer id were
            // found.
            Success(
                DorreVoConfig(
                    currentApplianceType = currentApplianceType,
                    wmApplianceId = wmApplianceId,
                    tdApplianceId = tdApplianceId,
                    isDorreVoEnabled = wmApplianceId != null && tdApplianceId != null
                )
            )
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }

    /**
     * Only the first enabled appliance is used, in the order findAppliancesByType returns them;
     * other enabled ones are ignored, and if none is enabled the result is null.
     */
    private suspend fun getEnabledApplianceByType(type: ApplianceType): Appliance? {
        return applianceRepository.findAppliancesByType(type)
            .firstOrNull { it.isEnabled }
    }
}
