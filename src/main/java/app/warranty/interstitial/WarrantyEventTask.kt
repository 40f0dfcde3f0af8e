/*
 * Handles one warranty event name. It maps the name to a warranty state and loads warranty details
 * for the current appliance. It then updates the view model's screen text, the notification status
 * for that appliance, and analytics. It stops silently when there is no current appliance or the
 * details request does not succeed. The view model supplies the cache, scheduler and tracker it
 * uses.
 */
package app.warranty.interstitial

import app.analytics.AnalyticsEvent
import app.flow12.Success
import app.license.WarrantyDetails
import app.warranty.ExtendWarrantyState
import app.warranty.NotAvailableState
import app.warranty.WarrantyAlmostExpiredState
import app.warranty.WarrantyExpiredState
import app.warranty.WarrantyState
import warrantyrequest.ApplianceIdRequest
import caldatia.AnalyticsEvents
import app.warranty.ExtendWarrantyState.instance as ExtendWarrantyState
import app.warranty.NotAvailableState.instance as NotAvailableState
import app.warranty.WarrantyAlmostExpiredState.instance as WarrantyAlmostExpiredState
import app.warranty.WarrantyExpiredState.instance as WarrantyExpiredState

class WarrantyEventTask(
    private val eventName: String,
    private val warrantyViewModel: WarrantyInterstitialViewModel
) {

    suspend fun execute() {
        val effectState: WarrantyState
        // Unknown names become NotAvailableState, for which refreshWarrantyState keeps the current
        // title and description.
        when (eventName) {
            "ExtendWarranty" -> effectState = ExtendWarrantyState
            "WarrantyAlmostExpired" -> effectState = WarrantyAlmostExpiredState
            "WarrantyExpired" -> effectState = WarrantyExpiredState
            else -> effectState = NotAvailableState
        }

        val appliance = warrantyViewModel.getCurrentAppliance() ?: return

        val warrantyResult =
            warrantyViewModel.warrantyDetailsCache.handleEvent(ApplianceIdRequest(appliance.id))

        if (warrantyResult !is Success) {
            return
        }

        val warrantyDetails = (warrantyResult as Success).value as WarrantyDetails

        // Loading is cleared before the refresh, which can still return early without changing any
        // text.
        warrantyViewModel.updateState { it.copy(isLoading = false) }

        warrantyViewModel.refreshWarrantyState(effectState, warrantyDetails)

        warrantyViewModel.notificationScheduler.updateStatus(appliance.id, effectState)

        val selection = warrantyViewModel.selectedAppliance
        var event: AnalyticsEvent? = null
        // An event is built only for a selected appliance; its screen name joins the state's
        // tracking name with the model code, which may read "null".
        if (selection != null) {
            event = AnalyticsEvent("Remote_ExpandedView_ExtWarrantyOpen")
            val selectedAppliance = selection.appliance
            val modelCode = selectedAppliance.info?.modelCode
            AnalyticsEvents.setScreenName(event, "Home.ExpandedView." + effectState.trackingName + "." + modelCode)
            AnalyticsEvents.addAppliance(event, selectedAppliance)
        }
        // track is called even when no appliance is selected and the event is still null.
        warrantyViewModel.analyticsTracker.track(event)
    }

}
