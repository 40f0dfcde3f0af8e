/*
 * Records screen views for hood settings screens by building a screen_view analytics event that
 * carries the appliance's parameters and handing it to the TrackingDispatcher. The event is named
 * from the screen type, the filter kind and the appliance type's code. Filter guide and reset
 * screens get names with a Meatball. prefix, while the fan, light and main screens get a
 * RemoteView. prefix.
 */
package app.appliance.filter

import app.analytics.AnalyticsEvent
import app.brightness.FilterKind
import app.brightness.HoodModel
import app.connectivity2.TrackingDispatcher
import app.tracking.addApplianceParameters
import app.tracking.setScreenName
import app.ui9.StringFormat
import appliance.cooking.ui.ApplianceSettingEvent

class ScreenViewTracker(
    private val analytics: TrackingDispatcher,
) {

    /** [trackScreenView] under the name the hood timer's Java collector calls it by. */
    fun handle(appliance: HoodModel, screenType: ApplianceSettingEvent, filterKind: FilterKind?) =
        trackScreenView(appliance, screenType, filterKind)

    /**
     * filterKind defaults to null because only the two Meatball filter screens read it.
     */
    fun trackScreenView(
        appliance: HoodModel,
        screenType: ApplianceSettingEvent,
        filterKind: FilterKind? = null,
    ) {
        AnalyticsEvent("screen_view").setScreenName("Meatball.")
        val meatballEvent = AnalyticsEvent("screen_view")
        meatballEvent.addApplianceParameters(appliance)
        val applianceType = appliance.applianceType
        // The suffix comes from the appliance type's descriptor code joined with "." through
        // StringFormat.join, and it is appended directly after the screen part of the name.
        val meatballSuffix = StringFormat.join(".", applianceType.descriptor().code())
        AnalyticsEvent("screen_view").setScreenName("RemoteView.")
        val remoteViewSuffix = StringFormat.join(".", applianceType.descriptor().code())
        val remoteViewEvent = AnalyticsEvent("screen_view")
        remoteViewEvent.addApplianceParameters(appliance)

        // The when has no else branch, so as an expression it must cover every
        // ApplianceSettingEvent value, and any new constant needs a branch here.
        val analyticsEvent = when (screenType) {
            ApplianceSettingEvent.MEATBALL_FILTER_GUIDE -> {
                filterKind?.let {
                    // Any kind other than ODOR or GREASE falls to the TVOC name.
                    val pathSuffix = when (it) {
                        FilterKind.ODOR -> "CharcoalFilterGuide"
                        FilterKind.GREASE -> "GreaseFilterGuide"
                        else -> "TVOCFilterGuide"
                    }
                    meatballEvent.setScreenName("Meatball.$pathSuffix$meatballSuffix")
                    meatballEvent
                }
            }

            // This branch follows the same null rule and kind mapping as the guide branch, but
            // uses reset names.
            ApplianceSettingEvent.MEATBALL_FILTER_RESET -> {
                filterKind?.let {
                    val pathSuffix = when (it) {
                        FilterKind.ODOR -> "CharcoalResetFilter"
                        FilterKind.GREASE -> "GreaseResetFilter"
                        else -> "TVOCResetFilter"
                    }
                    meatballEvent.setScreenName("Meatball.$pathSuffix$meatballSuffix")
                    meatballEvent
                }
            }

            // Remote-view screens ignore filterKind.
            ApplianceSettingEvent.FAN_SPEED -> {
                remoteViewEvent.setScreenName("RemoteView.FanSpeed$remoteViewSuffix")
                remoteViewEvent
            }

            ApplianceSettingEvent.FAN_TIMER -> {
                remoteViewEvent.setScreenName("RemoteView.FanTimer$remoteViewSuffix")
                remoteViewEvent
            }

            ApplianceSettingEvent.LIGHT_SETTING -> {
                remoteViewEvent.setScreenName("RemoteView.LightSettings$remoteViewSuffix")
                remoteViewEvent
            }

            ApplianceSettingEvent.EXPANDED_VIEW -> {
                remoteViewEvent.setScreenName("RemoteView.Main$remoteViewSuffix")
                remoteViewEvent
            }
        }
        // A null result, which comes from a filter screen without a kind, sends nothing.
        analyticsEvent?.let {
            analytics.sendEvent(it)
        }
    }
}
