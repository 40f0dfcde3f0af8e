package shoplinks

import analytics.EventTracker
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.connectivity2.TrackingDispatcher
import app.webshop.WebShopRouter
import categories.ApplianceCategory
import model.ShopLink
import model.ShopLinkType

/**
 * The filter screen's shop button: the click is tracked for the appliance and its [category]; a
 * web shop link opens the appliance's web shop, a shop's own link its page.
 */
class ShopLinkClick(
    private val appliance: Appliance,
    private val category: ApplianceCategory,
    private val shopLink: ShopLink,
    private val tracker: EventTracker,
    private val showShop: Boolean,
    private val dispatcher: TrackingDispatcher,
) : () -> Unit {
    override fun invoke() {
        dispatcher.track(AnalyticsEvent("shop_link_click", mapOf("appliance_id" to appliance.id, "category" to category.name, "type" to shopLink.type.name)))
        when (shopLink.type) {
            ShopLinkType.WebShop -> WebShopRouter().openWebShop(appliance.id)
            ShopLinkType.ExternalShop -> shopLink.url?.let { app.ui10.AppContextHolder.context?.let { context -> util.LinkOpener(context, emptyList()).open(it) } }
        }
    }
}
