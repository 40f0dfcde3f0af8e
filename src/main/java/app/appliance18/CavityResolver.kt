/*
 * Turns a cavity's current program into a grid of selectable timer durations grouped by hour. The
 * program is found through the registry or among the cavity's own programs, and its duration
 * tables then supply min, max and step.
 */
package app.appliance18

import appliance.oven.WelveViaProgramV2
import appliance.oven.OvenCavity
import app.appliance7.ApplianceLoader
import app.device.TimeFormatter
import app.ui11.AirQualityComposables
import co.HoursAndMinutesImpl
import app.appliance18.getFallbackDuration
import app.appliance18.getStartTime
import app.appliance18.getTargetDuration
import app.appliance18.programType

class CavityResolver(
    formatter: TimeFormatter,
    val registry: ApplianceLoader
) {
    fun resolveProgram(applianceId: String, cavity: OvenCavity): HoursAndMinutesImpl? {
        val rawCrumbs = cavity.program
        // A WelveViaProgramV2 program is looked up through the registry. Any other value is
        // matched by programType against the cavity's list, giving null when nothing matches.
        val resolved = if (rawCrumbs is WelveViaProgramV2) {
            registry.loadAppliance(applianceId, cavity.findMatchingProgram(), rawCrumbs)
        } else {
            cavity.availablePrograms?.firstOrNull { it.programType == rawCrumbs }
        }

        val range: TimerDurationRange? = resolved?.let { program ->
            val targetEntry = program.programType
            val primaryDuration = program.getTargetDuration()
            val fallbackDuration = program.getFallbackDuration()
            val startTimeDuration = program.getStartTime()

            // For V2 programs, min and max fall back to the fallback duration, and for others to
            // the start time. Both use 0 when no table has a value.
            if (targetEntry is WelveViaProgramV2) {
                TimerDurationRange(
                    min = primaryDuration?.second ?: fallbackDuration?.second ?: 0,
                    max = primaryDuration?.third ?: fallbackDuration?.third ?: 0,
                    step = AirQualityComposables.orZero(
                        primaryDuration?.fourth ?: fallbackDuration?.fourth ?: startTimeDuration?.fourth
                    )
                )
            } else {
                TimerDurationRange(
                    min = primaryDuration?.second ?: startTimeDuration?.second ?: 0,
                    max = primaryDuration?.third ?: startTimeDuration?.third ?: 0,
                    step = primaryDuration?.fourth ?: startTimeDuration?.fourth ?: 0
                )
            }
        }

        // A step of 0 or below yields null, since fromClosedRange rejects a zero step. For
        // example, min 30, max 120 and step 30 give 30, 60, 90 and 120 before grouping.
        return if (range != null && range.step > 0) {
            TimeFormatter.groupByHour(IntProgression.fromClosedRange(range.min, range.max, range.step))
        } else {
            null
        }
    }

}
