/*
 * Refreshes one appliance while a flag on the owner keeps refreshes from overlapping. It marks the
 * appliance offline and sending, shows progress, and asks the command sender to refresh. On
 * failure it restores the earlier appliance state; on success it emits a review prompt and, when
 * favorites are present, a favorite-matching action.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import app.review.AskForPurifierReviewIfPossible
import state.copyState
import app.care.debugmenu.AppState

internal class ApplianceRefresher(
    private val store: AppState,
    private val owner: ApplianceActionController,
    private val request: Action2,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any>) {
        val refreshRequest = request as ButtonScope
        val appliance = store.coreState.applianceState.appliances
            ?.firstOrNull { it.id == refreshRequest.applianceId } ?: return
        // The flag lives on the owner, so a second request that arrives while a refresh runs
        // returns without emitting anything.
        if (owner.isRefreshing) {
            return
        }
        owner.isRefreshing = true

        // This placeholder state is shown while the command runs, and the untouched appliance is
        // kept for the rollback below.
        val unavailableAppliance = appliance.copyState(
            onOffline = { refreshRequest },
            onSendingCommand = { refreshRequest },
        )
        collector.emit(UpdateApplianceFromModel(unavailableAppliance))
        refreshRequest.progress.invoke(true)

        val result = owner.commandSender.refreshAppliance(
            applianceId = refreshRequest.applianceId,
            forceRefresh = refreshRequest.forceRefresh,
        )
        // Progress is switched off before the result is checked, so it ends on both the success
        // and the failure path.
        refreshRequest.progress.invoke(false)
        if (!result.isSuccess) {
            // Restore the appliance as it was before the command
            collector.emit(UpdateApplianceFromModel(appliance = appliance))
            owner.isRefreshing = false
            return
        }

        // The review prompt receives the appliance as it was before the refresh, not the
        // placeholder state.
        collector.emit(AskForPurifierReviewIfPossible(appliance = appliance))
        refreshRequest.favorites?.let { favorite ->
            collector.emit(
                SelectFavoriteIfMatchesSettings2(
                    applianceId = refreshRequest.applianceId,
                    favorite = favorite,
                    settings = refreshRequest.settings,
                ),
            )
        }
        // The flag is cleared on both return paths so later refresh requests can proceed.
        owner.isRefreshing = false
    }
}
