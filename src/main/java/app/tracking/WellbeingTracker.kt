package app.tracking

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import app.wellbeing.WellbeingOption
import org.koin.java.KoinJavaComponent
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7

/** Tracks the option picks on an air purifier's screens through the app's [TrackingDispatcher]. */
class WellbeingTracker private constructor(val applianceId: String, val applianceType: Any?) {
    constructor(purifier: WellbeingAirPurifier) : this(purifier.id, purifier.type)
    constructor(purifier: WellbeingPurifier) : this(purifier.id, purifier.type)
    constructor(purifier: WellbeingPurifierA5A7) : this(purifier.id, purifier.type)

    /** Sends the "Wellbeing_OptionSelected" event with the appliance and the option's key. */
    fun trackSelection(option: WellbeingOption) {
        val dispatcher = KoinJavaComponent.getOrNull<TrackingDispatcher>(TrackingDispatcher::class.java) ?: return
        dispatcher.track(
            AnalyticsEvent(
                "Wellbeing_OptionSelected",
                mapOf("applianceId" to applianceId, "applianceType" to applianceType.toString(), "option" to option.key),
            )
        )
    }
}
