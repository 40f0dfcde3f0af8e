package app.programs

import app.scheduler.info.CycleSchedule
import app.scheduler.info.ScheduledProgram

/**
 * The programs already scheduled at the hour [hourId] of this schedule; a [relaxed] look also
 * takes the hours next to it.
 */
fun CycleSchedule.programsFor(hourId: Int, relaxed: Boolean): List<ScheduledProgram> =
    if (relaxed) {
        (hourId - 1..hourId + 1).flatMap { programsByHour[it].orEmpty() }
    } else {
        programsByHour[hourId].orEmpty()
    }
