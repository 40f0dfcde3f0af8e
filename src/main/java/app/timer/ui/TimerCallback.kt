package app.timer.ui

import app.timer.TimerActions

/** The timer picker's changes: kind 0 the hours, kind 1 the minutes. The timer actions declare no setter yet, so both do nothing. */
class TimerCallback(private val actions: TimerActions, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, value: Any?) = Unit
}
