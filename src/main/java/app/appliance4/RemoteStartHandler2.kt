package app.appliance4

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import appliance.clean.CareAdvisorState
import commands.CommandType
import options.ApplianceOption2

/**
 * The analytics of a command sent to an appliance from the app (remote start), in the shape the
 * command tracker (appliance.clean.ApplianceCommandTracker) uses: the event of one command, and the
 * helpers that turn options and properties into event parameters. Event names are the tracker's
 * own under the "Remote_ExpandedView_" prefix its events carry.
 */
class RemoteStartHandler2(private val appliance: Appliance?) {

    /** The event of [commandType] sent with the care advisor state [state]; null without an appliance. */
    fun buildCommandEvent(commandType: CommandType, state: CareAdvisorState): AnalyticsEvent? {
        val appliance = appliance ?: return null
        val event = AnalyticsEvent(4, eventName(commandType.name), mapOf("OVERRIDE_REASON" to state.name))
        event.sourceAppliance = appliance
        return event
    }

    companion object {
        /** The options as event parameters: each option's component name to its current value. */
        @JvmStatic
        fun optionsToParams(options: List<*>): Map<String, String> =
            options.filterIsInstance<ApplianceOption2>().associate { it.key to (it.value?.toString() ?: "") }

        /** The full name of a remote command event. */
        @JvmStatic
        fun eventName(name: String): String = "Remote_ExpandedView_$name"

        /** Adds [properties] to the parameters of [event]. */
        @JvmStatic
        fun addProperties(event: AnalyticsEvent, properties: Map<String, String>) {
            event.params = (event.params ?: emptyMap()) + properties
        }
    }
}
