package hob.fanspeed

import appliance.HobProgram
import state.ViewState

/**
 * The state of a hob's fan speed screen: whether a save is in progress and whether it is done, the
 * program the user picked ([selectedProgram]) and the one last saved to the appliance
 * ([appliedProgram]); Save is offered while the two differ. [programs] are the fan speeds the hob
 * offers its hood (from its capabilities, [HobFanSpeedPrograms.selectable]).
 */
data class HobFanSpeedViewState(
    @JvmField
    val progress: Boolean = false,
    val savingProgramDone: Boolean = false,
    @JvmField
    val selectedProgram: HobProgram? = null,
    @JvmField
    val appliedProgram: HobProgram? = null,
    val programs: List<HobProgram> = emptyList(),
) : ViewState
