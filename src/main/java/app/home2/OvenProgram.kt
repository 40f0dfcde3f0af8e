package app.home2

import app.scheduler.info.CareSchedulerState

/**
 * Merged key selector: kind 29 keys the care scheduler's state by its picker
 * selection ([CareSchedulerState.selectedIndex]); any other kind keys a value by itself.
 */
class OvenProgram(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        29 -> (value as CareSchedulerState).selectedIndex
        else -> value
    }
}
