/*
 * Immutable view state holding the timeline as a list of care plans.
 */
package app.timeline

import state.ViewState

data class MidaLorViewState(val timeLine: List<CarePlan>) : ViewState
