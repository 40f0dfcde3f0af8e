/*
 * Flow step that fetches the languages available for one appliance and emits loading-flag and
 * result actions to the collector.
 */
package app.appliance32

import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2 as Action

class LoadApplianceList(
    private val repository: WellbeingRvcMiddleware,
    private val request: Action,
) : suspend (FlowCollector<Action>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Action>) {
        collector.emit(SetIsLoadingLanguages(true))
        // The request must be a GetAvailableLanguages; any other action makes this cast throw.
        val response = repository.api.fetchLanguages((request as GetAvailableLanguages).applianceId)
        collector.emit(SetIsLoadingLanguages(false))

        if (response.success) {
            // Entries with null codes are dropped and a null data list passes null on; a failed
            // response emits only the two loading flags.
            collector.emit(GetAvailableLanguagesDone(response.data?.mapNotNull { it.code }))
        }

    }

}
