/*
 * Loads drawer page content by first keeping only the appliances that have at least one enabled
 * workflow. When there is no appliance list, it emits an empty ApplianceRequest. Otherwise it
 * forwards each item the suggestion builder emits, in order.
 */
package app.pages

import app.care.debugmenu.AppState as DrawerState
import app.wellbeing.reducer.Action2 as PageUiState
import app.flow.CommandChannel as ButtonScope
import app.routines.SuggestionBuilder
import kotlinx.coroutines.flow.FlowCollector

class PageLoader(
    private val cache: SuggestionBuilder
) {

    suspend fun loadPages(collector: FlowCollector<PageUiState>, scope: ButtonScope, state: DrawerState) {
        // Only appliances that have at least one enabled workflow
        val appliances = state.coreState.appliances?.filter { appliance ->
            state.routinesState.workflows.any { workflow ->
                workflow.isEnabled && workflow.applianceId == appliance.id
            }
        }

        // This is null only when coreState.appliances is null; an empty filtered list still goes
        // on to the suggestions.
        if (appliances == null) {
            collector.emit(ApplianceRequest(emptyList()))
            return
        }

        cache.buildSuggestions().collect {
            collector.emit(it)
        }
    }
}
