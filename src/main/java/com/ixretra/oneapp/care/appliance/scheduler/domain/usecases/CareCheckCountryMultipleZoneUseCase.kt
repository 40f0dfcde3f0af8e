/*
 * Asks the repository whether a country code has multiple zones, but only when the policy's
 * isEnergyPricingVisible returns true; handleEvent treats its string event as the country code.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.suggestion.LormeLixPolicy
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.energy.hero.SchedulerRepository

class CareCheckCountryMultipleZoneUseCase(
    private val repository: SchedulerRepository,
    private val featureToggle: LormeLixPolicy,

    ) : FlowEventHandler<String, Any> {

    suspend fun checkCountryMultipleZone(countryCode: String): Any {

        // The policy is queried on each call, and when it returns false the repository is never
        // contacted.
        if (!featureToggle.isEnergyPricingVisible()) return Failure(PelrovoError("Feature is off"))

        // The repository's result is returned unwrapped, and nothing here catches an exception it
        // throws.
        return repository.checkCountryMultipleZone(countryCode)
    }

    override suspend fun handleEvent(event: String): Any {
        return checkCountryMultipleZone(event)
    }
}
