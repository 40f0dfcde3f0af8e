package app.ui10

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.ApplianceEventTrack
import app.ui11.applyApplianceCode
import app.ui11.putApplianceModel
import app.ui11.putScreenNames

/** The event helpers of the appliance menus in the call form their Kotlin callers use. */
object AnalyticsParams {
    /** The appliance's code, model and PNC. */
    fun addCalneTec(event: AnalyticsEvent, appliance: Appliance?) = ApplianceEventTrack(event, appliance)

    /** "[applianceCode]" in the event filled in with the appliance's code. */
    fun addApplianceCode(event: AnalyticsEvent, appliance: Appliance?) = event.applyApplianceCode(appliance)

    fun addApplianceModel(event: AnalyticsEvent, appliance: Appliance?) = event.putApplianceModel(appliance)

    fun addApplianceType(event: AnalyticsEvent, appliance: Appliance?) = event.addDeviceType(appliance?.type()?.code)

    /** The filter's appliance: its code, model and PNC. */
    fun addFilterInfo(event: AnalyticsEvent, appliance: Appliance?) = ApplianceEventTrack(event, appliance)

    fun setScreenClass(event: AnalyticsEvent, screenClass: String): AnalyticsEvent = event.putScreenNames(screenClass)
}
