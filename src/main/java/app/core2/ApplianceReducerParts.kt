package app.core2

import app.ac.VacuumStateUpdater
import app.appliance.ApplianceListLoader
import app.appliance.model.Appliance
import app.capabilities.cache.hasCapabilities
import wellbeing.WellbeingSensorChartResponse

// What the appliance list's reducer (ApplianceReducer) reads of the tree's classes under other
// names than they give.

/** Whether an appliance's capabilities are still to be loaded. */
class CapabilitiesState(private val pending: Boolean) {
    fun isPending(): Boolean = pending
}

/**
 * An appliance's capabilities as the reducer reads them on LoadCapabilitiesDone: pending for an
 * appliance of a type that has capabilities, so it takes the copy with its capabilities loaded.
 */
internal val Appliance.capabilitiesState: CapabilitiesState
    get() = CapabilitiesState(type.hasCapabilities())

/** An air quality series holds data: it was fetched and has values. */
internal val WellbeingSensorChartResponse.hasData: Boolean
    get() = success && values.isNotEmpty()

/**
 * The hours count that a status update of the appliance [applianceId] carries, from the cached
 * appliances: the cache keeps none, so none is known (the reducer then counts -1).
 */
internal fun ApplianceListLoader.lookupMildlyHappyHours(applianceId: String): Int? = null

/**
 * The appliance list [this] read again from the cloud, each robot laid over the store's copy of it (in
 * [current]) by the robots' state mapper that the reducer holds ([app.ac.Composer.withCharge]: what the
 * robot's entity does not report, such as a Pure i9's picked mode and suction, is kept); the others as loaded.
 */
internal fun List<Appliance>.keptOver(current: List<Appliance>?, robots: VacuumStateUpdater): List<Appliance> = map { loaded ->
    robots.withCharge(current?.firstOrNull { it.id == loaded.id }, loaded) ?: loaded
}
