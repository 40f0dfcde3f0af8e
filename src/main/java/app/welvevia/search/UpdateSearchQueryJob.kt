/*
 * Puts the new query into the view model at once, then replaces the results with a search for it,
 * skipped when no appliance id is set.
 */
package app.welvevia.search

import kotlinx.coroutines.CoroutineScope

class UpdateSearchQueryJob(
    private val viewModel: WelveViaSearchViewModel,
    private val query: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchQuery.value = query
        viewModel.applianceId?.let { applianceId ->
            viewModel.searchResults.value = viewModel.searchUseCase.search(applianceId, query)
        }
    }
}
