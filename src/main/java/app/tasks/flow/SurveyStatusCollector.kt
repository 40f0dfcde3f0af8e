/*
 * Emits an ApplianceRemoval built from the source action's item, but only while the task state is
 * active. Otherwise it emits nothing.
 */
package app.tasks.flow

import app.appliance.model.ApplianceRemoval
import app.care.debugmenu.AppState
import app.terms.TermsResponse
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class SurveyStatusCollector(private val store: AppState, private val source: Action2) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        if (store.taskState.isActive) {
            // The source is cast unchecked, so any source that is not a TermsResponse throws
            // ClassCastException here.
            collector.emit(ApplianceRemoval(false, (source as TermsResponse).item))
        }
    }
}
