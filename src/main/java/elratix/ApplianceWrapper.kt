package elratix

import outcome.Outcome
import appliance.oven.Oven

/**
 * What the oven flow hands the ElraTix sheet: the outcome of loading the oven (its value is the
 * oven when the load succeeded).
 */
typealias ApplianceWrapper = Outcome<Oven>

/** A program the sheet lists: its name, the icon named after it, and whether it is selected. */
data class ElraTixProgramEntry(val name: String, val icon: String, val isSelected: Boolean)

/** The live state of the oven's (first) cavity as the sheet reads it: its programs. */
data class ElraTixCavityEntry(val programs: List<ElraTixProgramEntry>)

/** One row of the ElraTix sheet. */
data class ElraTixItemEntry(val type: String, val icon: String, val isSelected: Boolean)

/** The oven, when the load succeeded. */
val ApplianceWrapper.applianceEntry: Oven?
    get() = (this as? Outcome.Success<Oven>)?.value

/** The programs of the oven's first cavity, the selected one marked. */
val ApplianceWrapper.cavityLiveStateEntry: ElraTixCavityEntry?
    get() = applianceEntry?.getCavities()?.firstOrNull()?.let { cavity ->
        ElraTixCavityEntry(
            cavity.availablePrograms.map {
                ElraTixProgramEntry(it.program.name, it.program.name, it == cavity.selectedWelveViaProgram)
            }
        )
    }
