package hob.fanspeed

import state.ViewState

/** The state of a hob's fan speed screen: whether a save is in progress and whether it is done. */
data class HobFanSpeedViewState(
    val progress: Boolean = false,
    val savingProgramDone: Boolean = false,
) : ViewState
