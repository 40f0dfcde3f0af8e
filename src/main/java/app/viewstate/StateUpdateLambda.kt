/*
 * Picks one of two graph updates by kind. Kind 0 parses a string as the selected value, rebuilds
 * the graph content and pushes the update to the presenter. Any other kind returns a copy of a
 * view state with loading stopped and a localized error title set.
 */
package app.viewstate

import app.api.Keys
import care.history.CareHistoryGraphViewState
import care.history.GraphStateUpdate
import care.history.HistoryGraphViewModel

class StateUpdateLambda(
    val presenter: HistoryGraphViewModel,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // toInt accepts only whole-number text, so "12" gives 12 while "1.5" throws
                // NumberFormatException.
                val selected = (p1 as String).toInt()
                // Select the parsed value and reset the selected index
                val graphState = (presenter.state.value as CareHistoryGraphViewState).graphState
                    .copy(selectedValue = selected, selectedIndex = -1)
                // These values are read from the copied state, so the builder sees index -1 and
                // the newly parsed value.
                val range = graphState.range()
                val selectedIndex = graphState.selectedIndex
                val selectedValue = graphState.selectedValue
                val content = presenter.graphContentBuilder.build(
                    range,
                    graphState.resolution,
                    selectedIndex,
                    selectedValue,
                    graphState.currentDate,
                    graphState.duration
                )
                presenter.updateState(GraphStateUpdate(graphState, content, 1))
                return Unit
            }
            else -> {
                // Keeps the existing content and changes only the graph state.
                val state = p1 as CareHistoryGraphViewState
                val titleKey = Keys.of("Error_SomethingWentWrong_Title")
                val message = presenter.resourceStrings.getString(titleKey)
                return state.copy(
                    graphState = state.graphState.copy(isLoading = false, errorMessage = message),
                    content = state.content
                )
            }
        }
    }
}
