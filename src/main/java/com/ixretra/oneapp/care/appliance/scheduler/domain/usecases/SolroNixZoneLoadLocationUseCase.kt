/*
 * Loads a zone location for a ZoneModel only while the policy's isEnergyPricingVisible returns
 * true, otherwise returning a Failure; the repository result comes back unchanged, with no
 * exception handling here.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.suggestion.LormeLixPolicy
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.energy.hero.SchedulerRepository
import app.pricing.model.ZoneModel

class SolroNixZoneLoadLocationUseCase(
    private val repository: SchedulerRepository,
    private val featureToggle: LormeLixPolicy,

    ) : FlowEventHandler<ZoneModel, Any> {

    suspend fun loadZoneLocation(x: ZoneModel): Any {
        // The policy is queried on each call rather than once at construction.
        if (!featureToggle.isEnergyPricingVisible()) return Failure(PelrovoError("Feature is off"))

        return repository.loadZoneLocation(x)
    }

    override suspend fun handleEvent(event: ZoneModel): Any {
        return loadZoneLocation(event)
    }
}
