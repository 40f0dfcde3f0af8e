/*
 * Fetches DorreVo times for a washing machine and tumble dryer pair and pushes them into the
 * currently selected appliance. handleEvent passes a DorreVoConfig to fetchDorreVoTimes, which
 * checks both ids and calls fetchTimes. It then reads the current appliance's TimeToEnd value,
 * rebuilds the appliance's dorreVo through withDorreVoTimes and sends the result with sendCommand.
 * Checked failures and thrown exceptions both come back as a Failure rather than escaping.
 */
package com.ixretra.oneapp.care.appliance.dorrevo.usecases

import app.appliance13.TumbleDryerAppliance
import app.appliance13.WashingMachineModel
import app.ui11.ApplianceFields
import app.appliance.model.ApplianceType
import app.appliance33.ApplianceStore as ApplianceRepository
import componentvalue.OptionKey
import componentvalue.StepRangeInteger
import app.flow12.PelrovoError
import failable.Failable as Either
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.talrolin.DorreVoConfig
import app.dorrevo.DorreVo
import app.dorrevo.DorreVoData
import syncdryrepository.DorreVoTimeRepository
import app.drying.DryingSyncProperties

class FetchDorreVoTimesUseCase(
    private val applianceRepository: ApplianceRepository,
    private val dorreVoService: DorreVoTimeRepository
) : FlowEventHandler<DorreVoConfig, Either<PelrovoError, Unit>> {

    override suspend fun handleEvent(event: DorreVoConfig): Either<PelrovoError, Unit> {
        return fetchDorreVoTimes(event)
    }

    private suspend fun fetchDorreVoTimes(config: DorreVoConfig): Either<PelrovoError, Unit> {
        return try {
            // Both ids are checked before any fetch, so a config missing either one never reaches
            // the service; these early returns inside try are ordinary Failures, not exceptions.
            val wmApplianceId = config.wmApplianceId
                ?: return Failure(PelrovoError("Missing WM appliance id"))

            val tdApplianceId = config.tdApplianceId
                ?: return Failure(PelrovoError("Missing TD appliance id"))

            val isTumbleDryer = config.currentApplianceType == ApplianceType.TumbleDryer
            val response = dorreVoService.fetchTimes(
                wmApplianceId,
                tdApplianceId,
                isTumbleDryer
            )

            // The current appliance is read only after a successful response; the message here can
            // be null when errorResponse is absent.
            if (!response.success) {
                return Failure(PelrovoError(response.errorResponse?.message))
            }

            val appliance = applianceRepository.getCurrentAppliance()
                ?: return Failure(PelrovoError("No care appliance is selected"))

            val times = response.data ?: return Failure(PelrovoError("DorreVo times is null"))
            // timeToEnd is null when the component is missing or its value is not a
            // StepRangeInteger, and that null carries through to totalTime.
            val timeToEnd = ApplianceFields.getComponent(
                appliance.properties,
                OptionKey.TimeToEnd
            )?.value as? StepRangeInteger

            val currentTimeToEnd = timeToEnd?.currentValue

            // Only washing machines and tumble dryers carry dorreVo, so other appliance types are
            // sent unchanged.
            val updatedAppliance = when (appliance) {
                is WashingMachineModel -> appliance.copy(
                    dorreVo = times.withDorreVoTimes(appliance.dorreVo, currentTimeToEnd)
                )

                is TumbleDryerAppliance -> appliance.copy(
                    dorreVo = times.withDorreVoTimes(appliance.dorreVo, currentTimeToEnd)
                )

                else -> appliance
            }

            applianceRepository.sendCommand(updatedAppliance)
            Success(Unit)
        } catch (e: Exception) {
            // The exception itself is wrapped, so its origin is kept.
            Failure(PelrovoError(e.message, e))
        }
    }

    /**
     * Builds a new DorreVo from the fetched times, keeping isSupported and applianceType from the
     * current state.
     */
    private fun DryingSyncProperties.withDorreVoTimes(dorreVo: DorreVo, timeToEnd: Int?): DorreVo {
        // totalTime adds the current time to end to the fetched drying time, so 45 and 60 give
        // 105; with no time to end, totalTime stays null while dryingTime is still set.
        val dryingTime = dryingTime
        val totalTime = timeToEnd?.let { it + dryingTime }

        val data = DorreVoData(
            dryingTime = dryingTime,
            totalTime = totalTime,
            programId = programId,
            dryingTimeNotAvailable = dryingTimeNotAvailable,
            applianceType = dorreVo.data.applianceType,
            wmApplianceId = wmApplianceId,
            tdApplianceId = tdApplianceId,
            updatedAt = updatedAt
        )

        return DorreVo(
            isSupported = dorreVo.isSupported,
            data = data
        )
    }
}
