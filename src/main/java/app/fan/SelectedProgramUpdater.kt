package app.fan

import hood.entity.HoodProgram

/**
 * State update lambda of the fan timer (app.fan.FanEventHandler): kind 0 puts [program], the
 * hood's program whose fan level is the hood's current one (null when none matches), into the
 * timer's [HoodFanTimerViewState]. No other kind is built; any other kind leaves the state as it is.
 */
class SelectedProgramUpdater(
    private val program: HoodProgram?,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> (p1 as HoodFanTimerViewState).copy(selectedProgram = program)
        else -> p1
    }
}
