/*
 * Builds the webshop-redirect analytics event for a feed item. The appliance is looked up by
 * pncId, and its name comes from the appliance or, failing that, from a fixed set of maintenance
 * feed types. The event then gets a screen name, Feed_Type and an optional Feed_Action in its
 * details, and either the appliance's attributes or the fallback name.
 */
package app.feed.items

import app.analytics.AnalyticsEvent
import app.analytics.extensions.addApplianceAttributes
import app.ui10.addScreenName
import app.appliance.model.ApplianceName
import app.websocket.ApplianceListState
import app.appliance.ApplianceComponent as AppComponent
import app.appliance.ApplianceComponentProvider as ComponentHolder
import app.solronix.mapping.applianceType
import app.ui10.AnalyticsEventFactory
import app.ui10.addApplianceName
import app.util.plusEntry
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WebshopRedirectFeed: AnalyticsEventFactory(), KoinComponent {
    private val applianceRepo: ApplianceListState =
        (inject<ComponentHolder>().value.component() as AppComponent).applianceModule.applianceListState

    fun buildWebshopRedirect(pncId: String?, feedType: String, action: String?): AnalyticsEvent {
        val appliance = applianceRepo.findAppliance(pncId)

        // Falls back to the feed type when the appliance gives no name
        val applianceName = appliance?.applianceType?.fullApplianceType()?.value ?: when (feedType) {
            "AspenSensorMaintinance",
            "MujuSensorMaintenance",
            "HimalayaSensorMaintenance",
            "VerbierSensorMaintenance" -> ApplianceName.AIR_PURIFIER.value
            "RVCBrushRollMaintenance",
            "RVCSurfaceFilterMaintenance",
            "RVCSideBrushMaintenance" -> ApplianceName.ROBOT.value

            else -> null
        }
        // For example, with no appliance and feedType "RVCSideBrushMaintenance", this is
        // "Feed.Webshop.Redirect." followed by the ROBOT name; with an unlisted feed type, no
        // screen name is added.
        val screenName = if (applianceName != null) "Feed.Webshop.Redirect.$applianceName" else null
        return AnalyticsEvent(6, "Feed_Webshops_Redirect", null)
            .apply {
                screenName?.let {
                    addScreenName(it)
                }
            }
            .apply {
                // Starts from the event's existing details, or an empty map, so entries added
                // earlier are kept.
                val feedDetails = plusEntry("Feed_Type", feedType, details ?: emptyMap())
                details = feedDetails
                action?.let {
                    // Built from feedDetails, so Feed_Type stays in the map when Feed_Action is
                    // added.
                    details = feedDetails + mapOf("Feed_Action" to it)
                }
            }
            .apply {
                // A found appliance contributes its attributes in place of an explicit name;
                // otherwise the fallback name is used, or an empty string for unlisted feed types.
                if (appliance != null)
                    addApplianceAttributes(appliance)
                else
                    addApplianceName(applianceName ?: "")
            }
    }
}
