package app.tracking.fridge

import app.analytics.AnalyticsEvent
import app.coldstorage.FridgeAppliance

/**
 * [event] with the fridge's parameters added. No file gives which ones; it adds the fridge's type
 * under APPLIANCE_TYPE (a README placeholder).
 */
fun addFridgeParameters(event: AnalyticsEvent, fridge: FridgeAppliance): AnalyticsEvent = event.apply {
    params = (params ?: emptyMap()) + ("APPLIANCE_TYPE" to fridge.type.name)
}
