package hob.fanspeed

import appliance.HobProgram

/**
 * The fan speed screen's state changes, picked by [kind]: 0 selects [program] (the row the user
 * tapped), which enables Save while it differs from the applied one.
 */
class ViewStateUpdater(
    private val program: HobProgram,
    private val kind: Int,
) : (HobFanSpeedViewState) -> HobFanSpeedViewState {
    override fun invoke(state: HobFanSpeedViewState): HobFanSpeedViewState = when (kind) {
        0 -> state.copy(selectedProgram = program)
        else -> state
    }
}
