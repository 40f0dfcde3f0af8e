/*
 * Sends one analytics event with the appliance's product state when the expanded camera is shown,
 * tagged with the appliance's identifiers, attributes and code before dispatch.
 */
package app.camera.snapshot

import app.ui11.applyApplianceCode
import app.analytics.extensions.addApplianceAttributes as putApplianceAttributes
import app.analytics.events.AnalyticsEvent
import app.ui10.addApplianceIdentifiers
import app.coldstorage.FridgeAppliance
import app.connectivity2.TrackingDispatcher
import org.koin.core.context.GlobalContext

class ApplianceStateTracker {
    suspend operator fun invoke(
        isExpandedCamera: Boolean,
        screen: DetailViewModel,
    ) {
        if (isExpandedCamera) {
            // A null current appliance ends the call quietly; a non-null value that is not a
            // FridgeAppliance makes the cast throw.
            val appliance = (screen.source.value.coreState.applianceHolder.current() as FridgeAppliance?) ?: return

            // Resolved from the global Koin context on each call.
            val analyticsManager: TrackingDispatcher = GlobalContext.get().get()

            val event = AnalyticsEvent(
                name = "NewFeature_FoodLibrary_[applianceCode]",
                attribution = mutableMapOf(
                    Pair("APPLIANCE_STATE", appliance.productState.toString())
                )
            ).apply {
                addApplianceIdentifiers(appliance)
                putApplianceAttributes(appliance)
                applyApplianceCode(appliance)
            }

            analyticsManager.sendEvent(event)
        }

    }
}
