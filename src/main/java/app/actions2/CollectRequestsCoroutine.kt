/*
 * Coroutine body, launched by ActionViewModel.launchRequest in viewModelScope, that calls refresh
 * on requestSource.
 */
package app.actions2

import kotlinx.coroutines.CoroutineScope

class CollectRequestsCoroutine(val viewModel: ActionViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.requestSource.refresh() }
}
