/*
 * Waits one second, then keeps the appliance repository's state flowing to a dispatcher. The data
 * source's state flow passes through two ApplianceFlow stages, kind 0 and then kind 1, for the
 * view model's applianceId. Repeated values are dropped, and the rest go to an ApplianceCollector
 * that dispatches through a ResumeDispatcher wrapping an ActionDispatcher.
 */
package app.appliance14

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.appliance14.ApplianceCollector
import app.appliance14.ApplianceFlow
import app.coroutine3.ResumeDispatcher
import app.dispatch.ActionDispatcher
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class ApplianceRefreshCoroutine(
    private val service: ApplianceDetailViewModel,
) {

    suspend fun refresh() {
        val duration = 1.seconds
        delay(duration)

        // The repository and applianceId are read only after the delay, so values set during that
        // second are the ones used.
        val viewModel = service
        val repository = viewModel.repository
        val applianceId = viewModel.applianceId
        val dispatcher = ActionDispatcher(16, viewModel)
        val resumeDispatcher = ResumeDispatcher(dispatcher, 1)
        val filteredFlow = repository.dataSource.stateFlow.asStateFlow()
        val mapped = ApplianceFlow(filteredFlow, repository, applianceId, 0)
        // distinctUntilChanged runs after both ApplianceFlow stages, so the collector skips any
        // value equal to the one it received just before.
        val filtered = ApplianceFlow(mapped, repository, applianceId, 1).distinctUntilChanged()
        filtered.collect(ApplianceCollector(resumeDispatcher, repository, applianceId, 2))
    }
}
