package app.account

import analytics.EventTracker
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.connectivity2.TrackingDispatcher
import app.webshop.WebShopRouter
import categories.ApplianceCategory

/**
 * The filter screen's web shop button, by the [kind] its callers give: 5 tracks the click for the
 * appliance and its [category] and opens the appliance's web shop.
 */
class WebshopClick(
    private val appliance: Appliance,
    private val category: ApplianceCategory,
    private val tracker: EventTracker,
    private val dispatcher: TrackingDispatcher,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                dispatcher.track(AnalyticsEvent("webshop_click", mapOf("appliance_id" to appliance.id, "category" to category.name)))
                WebShopRouter().openWebShop(appliance.id)
            }
        }
    }
}
