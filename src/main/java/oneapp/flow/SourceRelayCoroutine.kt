/*
 * Routes one incoming action to the coroutine for its kind and forwards everything that coroutine
 * emits to the caller's collector. Each helper runs inside a cold flow passed to emitAll, so it
 * executes in the collector's coroutine and finishes before run returns. The navigation branch
 * builds a fresh SetupScreenContents for each action, and the UI-event branch builds a fresh
 * ContentLoader. AppState and the PlanAction sink are shared with the helpers.
 */
package oneapp.flow

import app.wellbeing.reducer.Action2 as Action
import app.config.LoaderConfig
import app.household.ui.HouseholdAction
import app.household.ui.ButtonAction
import app.household.ui.FinishLoadAction
import app.household.ui.HouseholdCommand
import app.household.ui.HouseholdNavigation
import app.household.ui.HouseholdRequest
import app.household.ui.HouseholdUiEvent
import app.household.ui.ResetLoadingAction
import app.household.ui.SetObserveNavigation
import app.loading.ContentLoader
import app.onboarding.ScreenId
import app.household.ui.PlanAction
import app.provisioning4.SetupScreenContents
import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class SourceRelayCoroutine(private val source: Action, private val context: AppState, private val sink: MutableSharedFlow<PlanAction>, private val dependencies: LoaderConfig) {
    suspend fun run(collector: FlowCollector<Any?>) {
        // Branches are tested top to bottom, so an action matching several of these types is
        // handled only by the first. Unmatched actions emit nothing.
        when (source) {
            is HouseholdNavigation -> {
                val source1 = source
                val contents = SetupScreenContents(1)
                collector.emitAll(flow { ItemEmitCoroutine(source1, context, contents, sink).run(this) })
            }
            is ButtonAction -> {
                val source1 = source
                collector.emitAll(flow { ButtonActionCoroutine(source1, context).run(this) })
            }
            is HouseholdUiEvent -> {
                val source1 = source
                val loader = ContentLoader(dependencies.loaderSource)
                collector.emitAll(flow { UiEventCoroutine(source1, loader, context).run(this) })
            }
            is HouseholdCommand -> {
                val source1 = source
                collector.emitAll(flow { StateGateCoroutine(source1).run(this) })
            }
            is HouseholdRequest -> {
                val source1 = source
                collector.emitAll(flow { RequestCoroutine(source1).run(this) })
            }
            is FinishLoadAction -> {
                // Navigation observation is switched off only when no screen is set; otherwise
                // finishing a load emits nothing.
                if (context.routineEventsState.value.screenId == ScreenId.NONE) {
                    collector.emit(SetObserveNavigation(false))
                }
            }
            is HouseholdAction -> {
                // Any other HouseholdAction only resets loading.
                collector.emit(ResetLoadingAction)
            }
            else -> {

            }
        }
    }
}
