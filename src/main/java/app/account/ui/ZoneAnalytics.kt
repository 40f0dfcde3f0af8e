package app.account.ui

import app.analytics4.ExpandedViewAnalytics
import app.appliance.ApplianceComponentProvider
import app.websocket.ApplianceListState

/**
 * The appliance list state that an [ExpandedViewAnalytics] reads its events' appliance from, for
 * the Java zone actions ([AddZoneAction]) that attach the current appliance to their own events:
 * the app's list state, resolved from the same Koin as the analytics resolves it.
 */
object ZoneAnalytics {
    @JvmStatic
    fun appliances(analytics: ExpandedViewAnalytics): ApplianceListState =
        analytics.getKoin().get<ApplianceComponentProvider>().component().applianceModule.listState
}
