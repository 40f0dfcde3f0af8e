package sorting

import controls.ControlLevel

/** Orders a control's levels: each kind that its callers build orders them by their value. */
class OrderComparator(val kind: Int) : Comparator<ControlLevel> {
    override fun compare(a: ControlLevel, b: ControlLevel): Int = a.value.compareTo(b.value)
}
