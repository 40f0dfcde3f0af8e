/*
 * Holds two suspending collectors for the map screen. The first feeds every action from the shared
 * flow to an ActionHandler built from the snackbar host, label resolver and two unit states. The
 * second feeds each value of the account settings' map preferences flow to an EventCollector of
 * kind 3. Each suspends while its flow runs, so each needs its own coroutine.
 */
package app.compose4

import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.runtime.MutableState
import app.appliance.nav.EventCollector
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.refresh2.ActionHandler
import app.refresh2.ActionHandler as RefreshActionHandler
import androidx.navigation.NavController

suspend fun mapSetupCoroutineFirst(
    actions: MutableSharedFlow<Any>,
    checkSnackBar: RefreshActionHandler,
    eventGetTimeFormat: androidx.compose.material3.SnackbarHostState,
    customerSupport: LabelResolver,
    pendingConsentEvent: MutableState<Unit>,
    shouldShowDummyPlan: MutableState<Unit>
) {
    // A shared flow never completes, so this returns only through cancellation.
    actions.collect(
        ActionHandler(
            checkSnackBar,
            eventGetTimeFormat,
            customerSupport,
            pendingConsentEvent,
            shouldShowDummyPlan
        )
    )
}

suspend fun mapSetupCoroutineSecond(
    viewModel: ActionViewModel,
    svcId: NavController,
    onMediaConnected: TrackingDispatcher,
    eventRetainBatchNotifications: androidx.compose.material.SnackbarHostState,
    eventGetModelsWithoutAttributes: MutableState<*>,
    applianceId: MutableState<String?>
) {
    viewModel.accountSettings.mapPreferencesFlow
        .collect(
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
