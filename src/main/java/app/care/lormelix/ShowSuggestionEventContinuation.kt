/*
 * Sends one analytics event saying the suggestion was shown, for the appliance cached in uiState.
 * If uiState is null, it returns before any lookup, so nothing is sent.
 */
package app.care.lormelix

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import app.util.addCalneTec
import app.util.addApplianceParams
import org.koin.core.context.GlobalContext

class ShowSuggestionEventContinuation(private val viewModel: CareLormeLixViewModel) {

    suspend operator fun invoke() {
        val appliance = viewModel.uiState ?: return

        val tracker = GlobalContext.get().get<TrackingDispatcher>()
        appliance.applianceType.category
        val selectedProgram = appliance.capabilities.selectedProgram
        val properties = if (selectedProgram != null) {
            // The property key is the selected program's key path without its prefix. For example,
            // "userSelections/program" becomes "program". A path without the prefix stays as it
            // is.
            mapOf(selectedProgram.key.path.removePrefix("userSelections/") to selectedProgram.value)
        } else {
            emptyMap()
        }
        val event = AnalyticsEvent(4, "Remote_ExpandedView_Show_OkoSuggestion", properties)
        addApplianceParams(event, appliance)
        addCalneTec(event, appliance)
        tracker.track(event)
    }
}
