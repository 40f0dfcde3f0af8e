package app.remote

import app.brightness.Cavity
import app.brightness.RangeBound

/**
 * The hood remote screen's state: the light timer's range as set on screen ([timerRange]) and as
 * last applied to the hood ([appliedTimerRange], with its ends as numbers in [startValue] and
 * [endValue]), the slider's [segments], the light switch as set ([lightOn]) and as applied
 * ([appliedLightOn]), whether range and light changes may be made, and whether it still loads.
 */
data class MainViewState(
    val isLoading: Boolean = true,
    val segments: List<IndexedValue<Cavity>> = emptyList(),
    val timerRange: Pair<Cavity, Cavity> = Pair(RangeBound(0), RangeBound(0)),
    val appliedTimerRange: Pair<Cavity, Cavity> = Pair(RangeBound(0), RangeBound(0)),
    val rangeChangeEnabled: Boolean = false,
    val lightChangeEnabled: Boolean = false,
    val lightOn: Boolean = false,
    val appliedLightOn: Boolean = false,
    val startValue: Int = 0,
    val endValue: Int = 0,
    val lightSelection: SelectionState = SelectionState(),
)
