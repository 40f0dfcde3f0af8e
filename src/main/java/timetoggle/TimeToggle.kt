package timetoggle

import androidx.compose.runtime.MutableState

/**
 * The switch of a time range: [enabled] takes the new value, [onToggle] is told it, and when the
 * range is switched on, [onTimeChange] gets the range kept ([start], [end]).
 */
class TimeToggle(
    private val onToggle: (Any?) -> Unit,
    private val onTimeChange: (Any?) -> Unit,
    private val enabled: MutableState<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (enabled as MutableState<Any?>).value = value
        onToggle(value)
        if (value == true) onTimeChange(start.value to end.value)
    }
}
