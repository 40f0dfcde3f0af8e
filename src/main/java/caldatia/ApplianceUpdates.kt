package caldatia

import analytics.addApplianceIdentifiers
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.putScreenNames
import cleaning.ApplianceWrapper
import wellbeing.RunState
import wellbeing.WellbeingDehumidifier

/**
 * The appliance with the change of its kind applied: [dehumidifier] to a dehumidifier, [rvc] to a
 * robot kept as an [ApplianceWrapper]; any other appliance as it is.
 */
fun Appliance.updateAppliance(
    dehumidifier: (WellbeingDehumidifier) -> WellbeingDehumidifier = { it },
    rvc: (ApplianceWrapper) -> ApplianceWrapper = { it },
): Appliance = when (this) {
    is WellbeingDehumidifier -> dehumidifier(this)
    is ApplianceWrapper -> rvc(this)
    else -> this
}

/** The screen-view event named after the screen [screenName] ([putScreenNames]). */
fun AnalyticsEvent.trackScreenView(screenName: String): AnalyticsEvent = putScreenNames(screenName)

/** A timer's state as the events name it: "Off" when none is set, else "On" ([app.ui10.stateToText]). */
fun RunState?.stateToText(): String = app.ui10.stateToText(this ?: RunState.NotSet)

/** Adds the appliance's identifiers to the event ([analytics.addApplianceIdentifiers]). */
fun AnalyticsEvent.putApplianceIdentifier(appliance: Appliance?) = addApplianceIdentifiers(appliance)
