/*
 * Loads care usage data for one appliance and pairs it with the chart categories and time periods
 * that suit that appliance. The handler casts the event to GetCareHistoryGraphParams and passes it
 * to loadCareHistoryGraph. That method chooses one of two repository calls by hasComponents and
 * builds a CareHistoryGraph from the weekly and monthly data in the response. The result comes
 * back as a Success or a Failure, and exceptions inside the try are turned into a Failure.
 */
package com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases

import app.api.ApiResponse
import app.appliance13.ApplianceDetails
import app.connectivity2.DeviceInfoProvider
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.OptionalValue as Flow
import app.flow12.FlowEventHandler
import app.flow12.Success
import Ui.UsageSummaryRepository
import app.resource.UsageAdvisorResponse
import usage.CareHistoryGraph
import usage.GetCareHistoryGraphParams
import app.usage.HistoryPeriod
import app.usage.UsageCategory
import app.ui11.hasComponents

class GetCareHistoryGraph(
    deviceInfoProvider: DeviceInfoProvider,
    private val careRepository: UsageSummaryRepository
) : FlowEventHandler<Any?, Any?> {

    override suspend fun handleEvent(event: Any?): Flow {
        // The cast throws ClassCastException for any other event type, and it runs outside the try
        // in loadCareHistoryGraph, so it is not turned into a Failure.
        event as GetCareHistoryGraphParams
        return loadCareHistoryGraph(event)
    }

    suspend fun loadCareHistoryGraph(getCareHistoryGraphParams: GetCareHistoryGraphParams): Flow {
        val (appliance, useCache) = getCareHistoryGraphParams

        return try {
            val lang = DeviceInfoProvider.getLocale()

            // Appliances with components use fetchDetail with a fixed last argument of 3; all
            // others use fetchDetailCached.
            val apiResponse: ApiResponse<UsageAdvisorResponse> = when (appliance.hasComponents()) {
                true -> careRepository.fetchDetail(appliance.id, useCache, lang, 3)
                false -> careRepository.fetchDetailCached(appliance.id, lang, useCache)
            }

            // With components, an ApplianceDetails gets only Energy and any other model gets
            // Energy and Water; without components all three categories apply.
            val categoryTypes = when (appliance.hasComponents()) {
                true -> {
                    when (appliance) {
                        is ApplianceDetails -> listOf(UsageCategory.Energy)
                        else -> listOf(UsageCategory.Energy, UsageCategory.Water)
                    }
                }

                false -> listOf(UsageCategory.Cycles, UsageCategory.Energy, UsageCategory.Water)
            }

            val historyPeriods = when (appliance.hasComponents()) {
                true -> listOf(HistoryPeriod.Days, HistoryPeriod.Quarter)
                false -> listOf(HistoryPeriod.Days, HistoryPeriod.Months)
            }

            val data = apiResponse.data
            // Built before the success check from nullable data, so either series can be null
            // here.
            val historyData = CareHistoryGraph(data?.weeklyData, data?.monthlyData, categoryTypes, historyPeriods)

            if (apiResponse.isSuccess) {
                Success(historyData)
            } else {
                // The API error message may be null, and it is then passed to PelrovoError as
                // null.
                Failure(PelrovoError(apiResponse.errorResponse?.message))
            }
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }
}
