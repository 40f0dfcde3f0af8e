/*
 * Handles a ShouldNavigateToPushInterstitial action. When the stored push-notification navigation
 * state matches the action's appliance, has the TIMESPAN lifetime, and the appliance is connected,
 * it asks errorReportingModule to retry an ApplianceCommand through the channel.
 */
package app.progress2

import app.care.model.CareActionType as LifetimeContinuation
import app.care.debugmenu.AppState
import app.errorreport.ErrorReportingModule
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun FlowCollector<Action2>.navigationCoroutine(
    appState: AppState,
    action: Action2,
    errorReportingModule: ErrorReportingModule,
    channel: MutableSharedFlow<Action2>
) {
    appState.phCoreState?.let { applianceState ->
        appState.solroNixState.pushNotificationNavState?.let { lastPushNotificationNavState ->

            val action = action as ShouldNavigateToPushInterstitial

            if (action.solroNix.id == lastPushNotificationNavState.applianceId) {

                lastPushNotificationNavState.lifetime.takeIf { l -> l == LifetimeContinuation.TIMESPAN }?.let {

                    applianceState.takeIf { appliance -> appliance.isConnected }
                        ?.let {

                            errorReportingModule.retryWithDelay(
                                channel,
                                ApplianceCommand(lastPushNotificationNavState.lifetime)
                            )
                        }
                }
            }
        }
    }

    // Emitted even when state is null or a check fails, so the reducer clears the stored
    // navigation state either way.
    emit(MenuOptionKindD)
}
