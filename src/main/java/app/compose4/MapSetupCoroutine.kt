package app.compose4

import aC.a0_2
import androidx.compose.runtime.MutableState
import app.appliance.nav.EventCollector
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.refresh2.ActionHandler
import app.refresh2.ActionHandler as RefreshActionHandler
import S2.w_2
import t0.r2_2
import v0.W0_2

/**
 * Forwards the snackbar handler, time format, support resolver and both state holders to one
 * ActionHandler passed to actions.b.
 */
suspend fun mapSetupCoroutineFirst(
    actions: a0_2,
    checkSnackBar: RefreshActionHandler,
    eventGetTimeFormat: W0_2,
    customerSupport: LabelResolver,
    pendingConsentEvent: MutableState<Unit>,
    shouldShowDummyPlan: MutableState<Unit>
) {
    actions.b(
        ActionHandler(
            checkSnackBar,
            eventGetTimeFormat,
            customerSupport,
            pendingConsentEvent,
            shouldShowDummyPlan
        )
    )
}

/**
 * Collects mapPreferencesFlow through an EventCollector that receives the view model, controller,
 * dispatcher and two states.
 */
suspend fun mapSetupCoroutineSecond(
    viewModel: ActionViewModel,
    svcId: w_2,
    onMediaConnected: TrackingDispatcher,
    eventRetainBatchNotifications: r2_2,
    eventGetModelsWithoutAttributes: MutableState<*>,
    applianceId: MutableState<String?>
) {
    // The trailing 3 is the EventCollector's case selector.
    viewModel.accountSettings.mapPreferencesFlow
        .b(
            EventCollector(
                viewModel,
                svcId,
                onMediaConnected,
                eventRetainBatchNotifications,
                eventGetModelsWithoutAttributes,
                applianceId,
                3
            )
        )
}
