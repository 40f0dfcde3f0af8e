/*
 * Requests price tiers at most once per local calendar day. If the policy's isEnergyPricingVisible
 * returns false it fails. If the cached tier data was last updated on today's date in the system
 * time zone, it returns EmptyValues.success without a call. Otherwise it disconnects and
 * reconnects the repository on Dispatchers.Default and returns whatever connect returns.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import kotlinx.coroutines.Dispatchers
import app.suggestion.LormeLixPolicy
import app.flow12.PelrovoError
import app.flow12.EmptyValues
import app.flow12.Failure
import app.flow12.FlowEventHandler
import kotlinx.datetime.TimeZone
import kotlinx.coroutines.withContext
import scheduler.PriceTierData
import app.energy.hero.SchedulerRepository
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.Clock
import app.pricing.model.PriceTiersInputModel

class CareSchedulerGetPriceTiersUseCase(
    private val repository: SchedulerRepository,
    private val featureToggle: LormeLixPolicy

) : FlowEventHandler<PriceTiersInputModel, Any> {

    suspend fun getPriceTiers(x: PriceTiersInputModel): Any {
        if (!featureToggle.isEnergyPricingVisible()) return Failure(PelrovoError("Feature is off"))


        // timeToEnd is handed to connect as its own argument alongside the whole input model.
        val timeShownInUi = x.timeToEnd

        val tierData: PriceTierData? = repository.tierData.value
        val lastPriceTierDataTime = tierData?.lastUpdateTime
        val now = Clock.System.now()
        val timeZone = TimeZone.currentSystemDefault()
        val currentTime = now.toLocalDateTime(timeZone)


        // With no cached data or no update time this stays null, so the same-day test below fails
        // and a reconnect follows; an update at 23:30 yesterday and a check at 00:10 today differ
        // in dayOfYear, which also reconnects.
        val lastPriceTierDataTimeDateValue = lastPriceTierDataTime?.let { it.toLocalDateTime(timeZone) }

        // Check if we already request today's prices
        if(lastPriceTierDataTimeDateValue?.year == currentTime.year && lastPriceTierDataTimeDateValue.dayOfYear == currentTime.dayOfYear) {

            // If call already happen, do nothing
            return EmptyValues.success

        } else {

            // The reconnect runs on the dispatcher Dispatchers.Default; disconnect comes first so an older
            // connection is closed before the new one opens.
            return withContext(Dispatchers.Default) {

                repository.disconnect()

                // The value connect returns becomes the result of getPriceTiers.
                repository.connect(x, timeShownInUi)


            }
        }
    }

    override suspend fun handleEvent(event: PriceTiersInputModel): Any {
        return getPriceTiers(event)
    }
}
