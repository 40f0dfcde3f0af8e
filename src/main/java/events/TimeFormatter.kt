package events

import timer.TimerValue

/** The label of a time picker's entry; kind 11 formats a [TimerValue] by its own label. */
class TimeFormatter(val kind: Int) : (Any?) -> String {
    override fun invoke(value: Any?): String = (value as? TimerValue)?.label() ?: value?.toString().orEmpty()
}
