package timechange

import androidx.compose.runtime.MutableState

/**
 * A change of one end of a time range, by the [kind] its callers give: 0 is the start, 1 the end.
 * The new time ([value]) is kept in [changed], and [onTimeChange] gets the range, start first.
 */
class TimeChange(
    private val onTimeChange: (Any?) -> Unit,
    private val changed: MutableState<*>,
    private val other: MutableState<*>,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, tag: Any?): Any? {
        (changed as MutableState<Any?>).value = value
        onTimeChange(if (kind == 0) value to other.value else other.value to value)
        return Unit
    }
}
