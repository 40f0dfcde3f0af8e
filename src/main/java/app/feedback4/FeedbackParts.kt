package app.feedback4

import app.api.ApiResponseEmpty
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.caredata.CareDataSource
import app.connectivity2.FeatureArea
import app.connectivity2.FeatureToggleManager
import app.errorreport.ErrorReportingModule
import app.messaging.state.PendingMessageAction
import app.messaging.state.PushPlatform
import app.state.CoreState
import app.state.SessionInfo
import app.stepper.StepperLogger
import app.websocket.ApplianceListState

// What FeedbackSendCoroutine reads of the store's state and of its ErrorReportingModule (the care
// data kind) and the tree does not give under those names.

/** Whether push messaging is on ([isEnabled]). */
data class MessagingConfig(val isEnabled: Boolean)

/** The push side of the state: the phone's [platform] and the push actions waiting to be handled. */
data class PendingPushState(
    val platform: PushPlatform,
    val pendingActions: List<PendingMessageAction>,
)

/**
 * The push state of the store. The app state holds no push slice (reducers.CombinedReducer starts
 * it from its first value on every reduction), so this is that first value: messaging off, on
 * Android, with no pending action.
 */
val CoreState.pushState: PendingPushState
    get() = PendingPushState(PushPlatform.ANDROID, emptyList())

/** The push messaging settings of the store, as its first push state gives them (messaging off). */
val CoreState.messagingConfig: MessagingConfig
    get() = MessagingConfig(isEnabled = false)

/** The user's appliances, where a push action's appliance is looked up. */
val CoreState.applianceRegistry: ApplianceListState
    get() = applianceListState

/** The appliance with [applianceId] in the list; null when there is none. */
fun ApplianceListState.find(applianceId: String): Appliance? = findAppliance(applianceId)

/** The signed-in session ([SessionInfo.isActive]: the user is signed in). */
val AppState.sessionState: SessionInfo
    get() = coreState.session

/** The push feedback API of a care data module: its source. */
val ErrorReportingModule.feedbackApi: CareDataSource
    get() = source as CareDataSource

/** The feature toggles of a care data module: its lazy state. */
@Suppress("UNCHECKED_CAST")
val ErrorReportingModule.featureToggles: Lazy<FeatureToggleManager>
    get() = lazyState as Lazy<FeatureToggleManager>

/** The logger of a care data module: its lazy holder. */
@Suppress("UNCHECKED_CAST")
val ErrorReportingModule.logger: Lazy<FeedbackLogger>
    get() = holder as Lazy<FeedbackLogger>

/** Whether the call succeeded (the name that FeedbackSendCoroutine gives [ApiResponseEmpty.success]). */
val ApiResponseEmpty.isSuccessful: Boolean
    get() = success

/** Logs a [message] of a feature [area] with its [parameters], through the app's [StepperLogger]. */
class FeedbackLogger(private val logger: StepperLogger) {
    fun log(message: String, area: FeatureArea, parameters: Map<String, Any>) {
        logger.log(message, null, area, parameters)
    }
}
