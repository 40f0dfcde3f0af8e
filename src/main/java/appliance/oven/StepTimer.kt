/*
 * Shows a step's duration in seconds. The abbreviated form comes from formatDuration with the
 * resolver, and the full form comes from a TimeFormatter looked up in Koin's global container.
 */
package appliance.oven

import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import org.koin.core.context.GlobalContext
import app.screens2.formatDuration

data class StepTimer(
    override val icon: String,
    override val command: ProgramField,
    val durationSeconds: Int,
) : ApplianceDisplay {
    constructor(durationSeconds: Int) : this("iconClock", ProgramField.TARGET_DURATION, durationSeconds)

    override fun formatText(
        resolver: LabelResolver,
        abbreviated: Boolean,
    ): String = if (abbreviated) {
        formatDuration(durationSeconds, resolver, abbreviated)
    } else {
        // Koin must be started with a TimeFormatter registered, or this lookup throws; the seconds
        // are widened to Long for the call.
        GlobalContext.get().get<TimeFormatter>().formatDuration(durationSeconds.toLong(), null)
    }
}
