/*
 * Picks the hour of the first LOW price tier, or failing that the first MEDIUM one, whose start
 * falls inside a window measured from now by the event's lowerBound and maxDelayAllowed. It only
 * reads the repository's cached tierData without fetching, so it returns a Failure when nothing
 * has been cached yet.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import care.scheduler.LowPriceInput
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import co.HourOption
import price.PriceLevel
import scheduler.PriceTier
import app.energy.hero.SchedulerRepository

class CareSchedulerGetFirstLowPriceTierUseCase(
    private val repository: SchedulerRepository
) : FlowEventHandler<LowPriceInput, Any> {

    override suspend fun handleEvent(event: LowPriceInput): Any {

        // Search for the first low price tier between the lower and the upper bound
        // if does not find any then medium

        val minutesUpper = event.maxDelayAllowed
        // Both bounds count seconds from now, e.g. lowerBound 600 and maxDelayAllowed 3600 give a
        // window starting 10 minutes from now and ending before 60 minutes from now.
        val maxAllowedPriceTime = Clock.System.now().plus(minutesUpper.toDuration(DurationUnit.SECONDS))

        val minutesLower = event.lowerBound
        val minAllowedPriceTime = Clock.System.now().plus(minutesLower.toDuration(DurationUnit.SECONDS))

        val priceData = repository.tierData.value

        if(priceData == null) {

            return Failure(PelrovoError("couldnt find a low price"))
        }

        // The lower bound is inclusive and the upper exclusive; tiers are scanned in list order,
        // so "first" means first in the repository's list.
        val firstInMinimumPriceRange: PriceTier? = priceData.tiers.firstOrNull { priceTier ->

            priceTier.level == PriceLevel.LOW && priceTier.startTime >= minAllowedPriceTime && priceTier.startTime < maxAllowedPriceTime
        }

        val firstInMediumPriceRange: PriceTier? = priceData.tiers.firstOrNull { priceTier ->
            priceTier.level == PriceLevel.MEDIUM && priceTier.startTime >= minAllowedPriceTime && priceTier.startTime < maxAllowedPriceTime
        }

        // A LOW match wins even when a MEDIUM tier starts earlier; MEDIUM is used only when no LOW
        // tier is found.
        val hour: HourOption? = firstInMinimumPriceRange?.hour ?: firstInMediumPriceRange?.hour

        // Finding neither tier in the window yields the same Failure as having no cached data.
        return if(hour == null) {
            Failure(PelrovoError("couldnt find a low price"))
        } else {
            Success(hour)
        }
    }

}
