/*
 * Loads an appliance's care history for one month and year and maps it into a history list. The
 * handler casts the event to MonthHistoryParams. loadMonthHistory reads the device locale, picks
 * the paired or paired-cached repository call by hasComponents and converts the data through
 * MonthHistoryFormatter. Exceptions are caught and returned as a Failure.
 */
package com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases

import app.api.ApiResponse
import app.connectivity2.DeviceInfoProvider
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.OptionalValue as Flow
import app.flow12.FlowEventHandler
import app.flow12.Success
import Ui.UsageSummaryRepository
import app.resource.CareMonthHistoryResponse
import app.usage.MonthHistoryFormatter
import usage.MonthHistoryParams
import app.ui11.hasComponents

class GetMonthHistory(
    deviceInfoProvider: DeviceInfoProvider,
    private val historyRepository: UsageSummaryRepository,
    private val historyMapper: MonthHistoryFormatter
) : FlowEventHandler<Any?, Any?> {

    override suspend fun handleEvent(event: Any?): Flow =
        loadMonthHistory(event as MonthHistoryParams)

    suspend fun loadMonthHistory(monthHistoryParams: MonthHistoryParams): Flow =
        try {
            val lang = DeviceInfoProvider.getLocale()
            // Destructured by position, so the params type must supply appliance, year and month
            // as its first three components.
            val (appliance, year, month) = monthHistoryParams

            val apiResponse: ApiResponse<CareMonthHistoryResponse> = when (appliance.hasComponents()) {
                // Month and year go in as strings, month first, on both branches.
                true -> historyRepository.fetchPaired(appliance.id, month.toString(), year.toString(), lang)
                false -> historyRepository.fetchPairedCached(appliance.id, month.toString(), year.toString(), lang)
            }

            val responseData = apiResponse.data

            // A success flag with null data still counts as a Failure, carrying the API error
            // message, which may be null.
            if (apiResponse.isSuccess && responseData != null) {
                Success(historyMapper.toHistoryList(responseData, appliance))
            } else {
                Failure(PelrovoError(apiResponse.errorResponse?.message))
            }
        } catch (exception: Exception) {
            Failure(PelrovoError(exception.message, exception))
        }
}
