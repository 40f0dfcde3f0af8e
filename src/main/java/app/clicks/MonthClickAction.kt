package app.clicks

import app.care.scheduler.data.MonthSummary

/** The accessibility click of a month chip ([kind] 0): picks [month]. */
class MonthClickAction(
    val onSelect: (MonthSummary) -> Unit,
    val month: MonthSummary,
    val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onSelect(month)
        return true
    }
}
