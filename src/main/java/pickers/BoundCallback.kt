package pickers

import dates.CalendarDate
import formats.DateStyle
import util.DateFormatter

/**
 * A picked value handed on to [target], by the [kind] its callers give: 27 is a picked date, which
 * goes on as [formatter] writes it (medium length).
 */
class BoundCallback(val kind: Int, private val target: Function1<*, *>, private val formatter: DateFormatter) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            27 -> (target as (Any?) -> Any?).invoke(formatter.format(value as CalendarDate?, DateStyle.MEDIUM, null))
        }
        return Unit
    }
}
