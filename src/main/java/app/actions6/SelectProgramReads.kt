package app.actions6

import app.appliance17.ControlCommand
import app.support.Suspendable
import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import appliance.oven.ProgramField
import appliance.programs.Holder
import oven.waterhardness.send
import selection.ProgramSelection
import welvevia.OvenObject

/** The program's sub-programs (none for most programs), the name the program selection reads them by. */
val OvenObject.subPrograms: List<CookingItem> get() = subPrograms()

/**
 * Writes [selection]'s program as the PROGRAM of the oven [applianceId]'s [cavity]: the service's
 * answer, a FailureOutcome when it did not take it.
 */
suspend fun Holder.setProgram(applianceId: String?, selection: ProgramSelection, cavity: CavityPosition): Suspendable =
    flow.send(
        applianceId,
        arrayOf(ControlCommand(ProgramField.PROGRAM.formatForCavity(cavity), selection.program.name)),
    )

/** The check that a program change on a running oven goes through before it is written. */
object ProgramChangeCheck {
    /**
     * True when [selection] may replace the running [current] program at once: no food sensor
     * (CalleTec) is connected, or the program stays the same. Otherwise the change is confirmed
     * first.
     */
    fun checkCalleTec(applianceId: String, selection: ProgramSelection, current: CookingItem, calleTecConnected: Boolean): Boolean =
        !calleTecConnected || selection.program == current
}

/** The program change check of the oven programs screen, the name the program selection reads it by. */
val OvenProgramsViewModel2.analyticsTracker: ProgramChangeCheck get() = ProgramChangeCheck
