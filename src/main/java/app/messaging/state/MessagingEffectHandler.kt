/*
 * Turns messaging events into side effects and follow-up events, reading the current StateStore. A
 * new device token triggers re-registration when messaging is on, and reports the notification
 * status to analytics. Enabling registers the token, platform and non-alert appliances with the
 * push gateway, and disabling unregisters the token. Results reach callers through each action's
 * success callback. They reach state through ApplianceDisconnect, which the reducer turns into
 * isEnabled.
 */
package app.messaging.state

import alerts.ApplianceAlert
import app.analytics.AnalyticsEvent
import androidx.core.app.NotificationManagerCompat
import app.state.StateStore
import app.ui10.AppContextHolder
import app.wellbeing.reducer.Action2
import core.scope.DependencyScope
import environment.PushEnv
import app.events.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tracking.ScreenTracking

class MessagingEffectHandler @Inject constructor() {

    operator fun invoke(
        action: Action2,
        store: StateStore,
        env: PushEnv
    ): Flow<Event> = flow {
        when (action) {
            is SetDeviceTokenAction -> {
                with(store.state) {
                    // Only an enabled user whose token changed needs re-registering; the emitted
                    // action carries the default no-op callback.
                    if (isEnabled && (deviceToken != action.deviceToken)) {
                        emit(EnableMessagingAction())
                    }
                    run {
                        // Without an application context the analytics block is skipped, but the
                        // flow still completes normally.
                        val anApp = AppContextHolder.app ?: return@run
                        val notificationsEnabled = NotificationManagerCompat.from(anApp).areNotificationsEnabled()
                        ScreenTracking.trackScreen(
                            AnalyticsEvent(6, "screen_view", null),
                            "Meatball.Notifications.[applianceCode]"
                        )
                        // Requires both system notifications and the in-app messaging setting to
                        // be on.
                        val isPushNotificationEnabledForUser = notificationsEnabled && isEnabled
                        val pushNotificationStatus = if (isPushNotificationEnabledForUser) {
                            "On"
                        } else {
                            "Off"
                        }
                        env.analytics.sendEvent(
                            AnalyticsEvent(
                                4,
                                "User_Notifications_Status",
                                DependencyScope.paramsOf("PN_ACTIVATION", pushNotificationStatus)
                            )
                        )
                    }
                }
            }

            is EnableMessagingAction -> {
                val state = store.state
                val config = store.config
                // A blank token, a disabled config or a user who may not subscribe fails fast with
                // success(false) and emits nothing.
                if (state.deviceToken.isBlank() || !config.enabled || !state.isUserCanSubscribe) {
                    action.success(false)
                    return@flow
                }
                val res = env.pushGateway.register(
                    state.deviceToken,
                    state.platform,
                    getUserAppliances(store)
                )
                action.success(res.success)
                emit(ApplianceDisconnect(res.success))
                // store.state is read again after the register call; if the subscribe flag was
                // cleared meanwhile, a disable follows.
                if (!store.state.isUserCanSubscribe) {
                    emit(
                        DisableMessagingAction()
                    )
                }
            }

            is DisableMessagingAction -> {
                val state = store.state
                if (state.deviceToken.isBlank()) {
                    action.success(false)
                    return@flow
                }
                val res = env.pushGateway.unregister(state.deviceToken)
                action.success(res.success)
                // After the gateway call, this branch marks state disabled through the reducer,
                // even when the gateway reports failure.
                emit(ApplianceDisconnect(false))
            }
        }
    }

    /**
     * A null appliance list becomes empty, and alert entries are left out of registration.
     */
    private fun getUserAppliances(store: StateStore) = store.allAppliances()
        ?.filterNot { it is ApplianceAlert } ?: emptyList()
}
