package app.analytics4

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.careadvisor.CareAdvisorInput
import app.ui10.ByteChannelUtils
import app.ui11.addCycleDuration
import app.ui11.attachCalneTec
import app.ui11.attachApplianceParameters
import app.ui11.toSelectionMap

/**
 * Care Advisor events for one appliance.
 */
class CareAdvisorTracker(val appliance: Appliance?) : ByteChannelUtils() {

    /**
     * "Applied" event: appliance parameters, the chosen category and clothing
     * type, colour and dirtiness, the selected options and the cycle duration.
     */
    fun careAdvisorEvent(input: CareAdvisorInput): AnalyticsEvent {
        // Joined name: "Home_ExpandedView_CareAdvisor_Applied_[applianceCode]", placeholder left
        // literal.
        val event = AnalyticsEvent(
            eventType = 6,
            eventName = listOf("Home_ExpandedView", "CareAdvisor", "Applied", "[applianceCode]").joinToString("_"),
            params = null,
        )
        // Both attach calls run before the Care Advisor keys are merged, so on a key clash the
        // input values win.
        event.attachCalneTec(appliance)
        event.attachApplianceParameters(appliance)
        // Later maps replace earlier values on equal keys; the selection map from the options is
        // applied last.
        event.params = event.params.orEmpty()
            .plus(
                mapOf<String, String>(
                    "CAREADVISOR_CATEGORY" to input.category,
                    "CARE_ADVISOR_CLOTHING_TYPE" to input.clothingType,
                    "CARE_ADVISOR_CLOTHING_COLOR" to input.clothingColor,
                    "CARE_ADVISOR_CLOTHING_DIRTNESS" to input.dirtiness,
                ),
            )
            .plus(input.options.toSelectionMap)
        // A non-ApplianceModel appliance is passed as null.
        event.addCycleDuration(appliance as? ApplianceModel)
        return event
    }

    /** screen_view event with screen_name and screen_class both set to [screen]. */
    fun screenViewEvent(screen: String): AnalyticsEvent =
        AnalyticsEvent(
            eventType = 4,
            eventName = "screen_view",
            params = mapOf(
                "screen_name" to screen,
                "screen_class" to screen,
            ),
        ).also { it.attachApplianceParameters(appliance) }
}
