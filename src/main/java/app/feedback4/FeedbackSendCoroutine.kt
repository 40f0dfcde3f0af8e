/*
 * Runs the side effect for the one store action supplied at construction each time it is invoked.
 * For an appliance check, it takes the first pending push action and passes it through the
 * messaging, session and registry guards. It then emits a removal action to the shared store flow,
 * followed by notification and care-store effects to the caller's collector. For an appliance
 * removal, it builds a feedback request from the notification and posts it through the injected
 * module's feedback API. A failed post is logged only when a feature toggle allows it, and any
 * other action does nothing.
 */
package app.feedback4

import kotlinx.coroutines.flow.MutableSharedFlow
import app.care.debugmenu.AppState
import app.errorreport.ErrorReportingModule
import app.messaging.model.ActionType
import app.messaging.model.ApplianceRequest
import app.messaging.state.ApplianceCheckEffect
import app.messaging.state.ApplianceRemoval
import app.messaging.state.PushPlatform
import app.messaging.state.RemoveProcessedMessageAction2 as RemoveProcessedMessageAction
import app.messaging.state.ShowNotificationEffect3 as ShowNotificationEffect
import app.connectivity2.BooleanFeature
import app.connectivity2.FeatureArea
import app.wellbeing.reducer.Action2 as StoreAction
import app.wellbeing.reducer.CareStoreEffect2 as CareStoreEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class FeedbackSendCoroutine(
    private val context: StoreAction,
    private val repository: MutableSharedFlow<StoreAction>,
    private val flows: ErrorReportingModule,
    private val state: AppState
) {
    /**
     * Suspends on each emit and on the API call; every guard that fails returns before anything is
     * emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        when (context) {
            is ApplianceCheckEffect -> {
                val coreState = state.coreState
                if (!coreState.messagingConfig.isEnabled) return
                // Only the head of the pending queue is handled per call, so an empty queue ends
                // the call and later entries wait for another invocation.
                val appliance = coreState.pushState.pendingActions.firstOrNull() ?: return
                // An empty accountId means the action is not bound to an account, so it proceeds
                // even without an active session.
                if (appliance.accountId.isNotEmpty() && !state.sessionState.isActive) return
                val target = appliance.target
                val registeredAppliance = state.coreState.applianceRegistry.find(target.applianceId)
                // "${applianceId}" is an unresolved template id that is still processed
                if (target.applianceId != "\${applianceId}" && registeredAppliance == null &&
                    appliance.type != ActionType.RegisterAppliance
                ) return
                // The removal reaches the shared flow before either effect reaches the collector;
                // registeredAppliance is null when a RegisterAppliance action or the template id
                // gets past the registry guard, e.g. RegisterAppliance for an unknown id still
                // emits with null.
                repository.emit(
                    RemoveProcessedMessageAction(
                        target,
                        registeredAppliance
                    )
                )
                collector.emit(ShowNotificationEffect(target))
                collector.emit(CareStoreEffect(target))
            }

            is ApplianceRemoval -> {

                val payload = ApplianceRequest(
                    applianceName = context.notification.applianceName,
                    platform = if (state.coreState.pushState.platform == PushPlatform.ANDROID) "Android" else "Apple",
                    timestamp = context.notification.sentAt.toLocalDateTime(TimeZone.UTC).toString(),
                    applicancePushToken = context.notification.pushToken
                )
                val response = flows.feedbackApi.sendFeedback(payload)
                // A non-successful response is neither retried nor thrown; a null error is logged
                // as the text "null".
                if (!response.isSuccessful &&
                    flows.featureToggles.value.isEnabled(BooleanFeature.FLAG_NOTIFICATION_FEEDBACK_API_LOGS)
                ) {
                    flows.logger.value.log(
                        "PN - Notification feedback request failed",
                        FeatureArea.ConsumerAccount,
                        mapOf(
                            "request" to payload.toString(),
                            "response" to (response.error?.toString() ?: "null"),
                            "messageId" to context.notification.messageId
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
