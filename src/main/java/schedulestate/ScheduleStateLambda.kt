package schedulestate

import presets.PresetState

/**
 * The schedule screen's state updates, chosen by [kind]: kind 29 marks the screen as loading
 * (a confirmed action is about to run); any other kind leaves the state as it is.
 */
class ScheduleStateLambda(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        29 -> (state as PresetState).copy(isLoading = true)
        else -> state
    }
}
