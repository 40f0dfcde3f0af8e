/*
 * Fetches one cycle of an appliance for a month, maps it through MonthHistoryFormatter into a
 * cycle-details model, and reports the outcome as Success or Failure.
 */
package com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases

import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.OptionalValue as Flow
import app.flow12.FlowEventHandler
import app.flow12.Success
import Ui.UsageSummaryRepository
import app.usage.GetCycleDetailsParams
import app.usage.MonthHistoryFormatter

class GetCycleDetails(
    private val cycleRepository: UsageSummaryRepository,
    private val cycleDetailsMapper: MonthHistoryFormatter,
) : FlowEventHandler<Any?, Any?> {

    /**
     * The cast runs before the try in loadCycleDetails, so a wrong event type throws instead of
     * becoming a Failure.
     */
    override suspend fun handleEvent(event: Any?): Flow =
        loadCycleDetails(event as GetCycleDetailsParams)

    suspend fun loadCycleDetails(params: GetCycleDetailsParams): Flow =
        try {
            val apiResponse = cycleRepository.findItem(
                params.cycleId,
                params.appliance.id,
                params.month

            )
            val details = apiResponse

            // A null repository result and a null from toCycleDetails both give a Failure naming
            // the cycle id; only a non-null model is a Success.
            when (val cycleDetails = details?.run { cycleDetailsMapper.toCycleDetails(this, params.appliance) }) {
                null -> Failure(PelrovoError("Error loading cycle details ${params.cycleId}"))
                else -> Success(cycleDetails)
            }
        } catch (exception: Exception) {
            Failure(PelrovoError(exception.message, exception))
        }
}
