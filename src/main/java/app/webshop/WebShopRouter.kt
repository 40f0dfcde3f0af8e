package app.webshop

import webshop.WebshopEvent
import webshop.WebshopNavigator
import webshop.WebshopType

/**
 * Opens an appliance's web shop: the request goes to whoever opens the web shop page, as the filter
 * screens' requests do (webshop.WebshopNavigator's dispatcher).
 */
class WebShopRouter(private val navigator: WebshopNavigator = WebshopNavigator()) {
    /** Opens the web shop of the appliance [applianceId]. */
    fun openWebShop(applianceId: String) {
        navigator.dispatcher.dispatch(WebshopEvent(applianceId, WebshopType.ApplianceWebshop))
    }
}
