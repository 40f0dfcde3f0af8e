package event

import commands.CommandPhase

/** A command event of the appliance [applianceId]: the [phase] its command reached. */
data class EventWrapper(val applianceId: String, val phase: CommandPhase)
