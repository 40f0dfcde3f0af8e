package extensions

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.ApplianceEventTrack
import appliance.clean.ProgramState
import options.ApplianceOption

/*
 * The appliance parameters of the command analytics events (see appliance.clean.ApplianceCommandTracker).
 */

/** Adds the appliance's code, model, PNC and state to [event] (as ApplianceEventTrack does). */
fun addApplianceParams(event: AnalyticsEvent, appliance: Appliance?) {
    ApplianceEventTrack(event, appliance)
}

/** Adds how the appliance is connected now to [event] (its connection state, by name). */
fun addConnectionParams(event: AnalyticsEvent, appliance: Appliance?) {
    event.params = (event.params ?: emptyMap()) + ("CONNECTION_STATE" to (appliance?.connectionState()?.name ?: ""))
}

/** The properties of the appliance that go with its analytics events: its id and type. */
fun analyticsProperties(appliance: Appliance?): Map<String, String> = mapOf(
    "APPLIANCE_ID" to (appliance?.id() ?: ""),
    "APPLIANCE_TYPE" to (appliance?.type()?.name ?: ""),
)

/** The program the appliance has selected; null when it reports none. */
fun currentProgram(programData: ProgramState): ApplianceOption? = programData.selectedProgram
