package app.notification

import analytics.Analytics
import app.connectivity2.TrackingDispatcher
import app.flow.CommandChannel
import app.notification2.NotificationGroupRepository

/** What NotificationSettingsActionHandler works with: its middleware ([NotificationMiddleware]). */
typealias SettingsDependencies = NotificationMiddleware

/** The repository of the notification groups ([NotificationMiddleware.repository]). */
internal val NotificationMiddleware.notificationGroups: NotificationGroupRepository get() = repository

/** The app's analytics ([NotificationMiddleware.analytics]). */
internal val NotificationMiddleware.settingsStore: Analytics get() = analytics

/** Where the settings' analytics events go ([NotificationMiddleware.tracker]). */
internal val NotificationMiddleware.eventSink: TrackingDispatcher get() = tracker

/** Sends [value] to the store's command channel. */
internal suspend fun CommandChannel.emit(value: Any) = send(value)

/** Asks for the notification groups of the signed-in account's domain to be loaded again. */
object RefreshNotificationGroups : app.events.Event()
