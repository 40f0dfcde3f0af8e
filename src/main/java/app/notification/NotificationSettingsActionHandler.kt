/*
 * Runs the side work for one notification settings action and reports results as events on the
 * given collector. RefreshNotificationGroups fetches groups for the current domain and emits
 * LoadNotificationGroups. LoadNotificationGroups and SetNotificationGroupEnabled only send a
 * tracking event built from the stored push settings and the system notification permission.
 * UpdateNotificationGroup applies the change optimistically, calls the service, and emits the
 * reverse change if the call fails; failures also send an error key through the command channel.
 */
package app.notification

import androidx.core.app.NotificationManagerCompat
import app.api.Keys
import app.care.debugmenu.AppState
import app.analytics5.NotificationsTracking
import app.ui10.AppContextHolder
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import app.flow.CommandChannel

internal class NotificationSettingsActionHandler(
    private val action: Action2,
    private val state: AppState,
    private val dependencies: SettingsDependencies,
    private val commandChannel: CommandChannel
) : suspend (FlowCollector<Any>) -> Unit {

    /** The form [NotificationMiddleware] builds it in (the trailing continuation is not used). */
    constructor(
        action: Action2,
        state: AppState,
        dependencies: SettingsDependencies,
        commandChannel: CommandChannel,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(action, state, dependencies, commandChannel)

    override suspend fun invoke(collector: FlowCollector<Any>) {
        // Any other action matches no branch and does nothing.
        when (action) {
            is RefreshNotificationGroups -> {
                val domainId = state.coreState.deviceInfo.domainId ?: return
                val result = dependencies.notificationGroups.getNotificationGroup(domainId)
                if (!result.success) {
                    // A failed fetch still reaches the emit below, with an empty list when data is
                    // null, so a load event always follows the error.
                    commandChannel.emit(PushSettingSideEffects(Keys.keyOf("Error_SomethingWentWrong_Title")))
                }
                val groups = result.data ?: emptyList()
                collector.emit(LoadNotificationGroups(groups))
            }
            is LoadNotificationGroups, is SetNotificationGroupEnabled -> {
                val settingsStore = dependencies.settingsStore
                // Tracking is skipped when no application context is held or no appliance is
                // known.
                val appContext = AppContextHolder.instance
                if (appContext != null) {
                    val notificationsEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
                    val appliance = state.coreState.deviceInfo.getAppliance()
                    if (appliance != null) {
                        dependencies.eventSink.track(
                            NotificationsTracking().buildEvent(
                                appliance,
                                state.pushSettingState.notificationGroupSetting,
                                notificationsEnabled
                            )
                        )
                    }
                }
            }
            is UpdateNotificationGroup -> {
                // For example, enabling "x" first emits (x, true) so the setting updates at once,
                // and a failed call then emits (x, false) to restore it.
                collector.emit(SetNotificationGroupEnabled(action.subscriptionId, action.enabled))
                val result = dependencies.notificationGroups.enableNotificationGroup(
                    action.subscriptionId, action.enabled
                )
                if (!result.success) {
                    commandChannel.emit(PushSettingSideEffects(Keys.keyOf("Error_SomethingWentWrong_Title")))
                    collector.emit(SetNotificationGroupEnabled(action.subscriptionId, !action.enabled))
                }
            }
        }
    }
}
