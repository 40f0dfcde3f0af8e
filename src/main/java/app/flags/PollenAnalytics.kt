package app.flags

import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import kotlinx.datetime.Instant

/**
 * The pollen item of an air purifier as its analytics read it: the purifier's [fanSpeed] and
 * [mode]. The store keeps neither for a purifier, so both read as null.
 */
class PollenItemState(val applianceId: String, val fanSpeed: Any? = null, val mode: Any? = null)

/**
 * The analytics of the pollen feature: finds the pollen item of an appliance, measures the time
 * between the moments it records by name, and sends the events through [store].
 */
class PollenAnalytics(val store: TrackingDispatcher) {
    private val moments = HashMap<String, Instant>()

    /** The pollen item of the appliance [applianceId] in the store's appliance list; null when the list has no such appliance. */
    fun findItemByName(appState: AppState, applianceId: String): PollenItemState? =
        appState.coreState.applianceListState.appliances
            ?.firstOrNull { it.id == applianceId }
            ?.let { PollenItemState(applianceId) }

    /**
     * Seconds from the moment recorded as [fromProp] to the one recorded as [toProp] (to
     * [timeStamp] when [toProp] is not recorded or is the same name); 0 when [fromProp] is not
     * recorded. With one name for both, [timeStamp] becomes its new moment.
     */
    fun secondsSince(timeStamp: Instant, fromProp: String, toProp: String): Long {
        val from = moments[fromProp]
        val to = if (toProp == fromProp) timeStamp else moments[toProp] ?: timeStamp
        if (toProp == fromProp) moments[fromProp] = timeStamp
        return if (from == null) 0L else (to - from).inWholeSeconds
    }
}
