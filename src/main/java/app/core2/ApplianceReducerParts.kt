package app.core2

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
