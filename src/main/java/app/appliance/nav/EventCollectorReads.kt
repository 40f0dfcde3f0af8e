@file:JvmName("EventCollectorReads")

package app.appliance.nav

import app.animation.LogLevel
import app.snackbar.SnackbarController
import messages.Message

/*
 * The reads of EventCollector in the form it gives them: a push message's members as properties
 * (messages.Message names them as functions; app.actions.ApplianceActionHandler reads the same
 * ones) and the snackbar call with its action as onActionClick.
 */

/** True when the user opened the message (it navigates); false when it arrived in the app. */
internal val Message.isOpened: Boolean get() = isBlocking()

/** What the message is about. */
internal val Message.type get() = kind

internal val Message.route: String get() = route()

internal val Message.applianceId: String get() = applianceId()

internal val Message.notificationId: String get() = notificationId()

internal val Message.eventName: String get() = eventName()

internal val Message.title: String get() = message()

internal val Message.body: String get() = description()

/** The message's own (view map) button; empty for none, as ApplianceActionHandler reads buttonText. */
internal val Message.mapId: String get() = buttonText()

/** [SnackbarController.showSnackbarWithDefaults] with its action under the name onActionClick. */
internal fun SnackbarController.showSnackbarWithDefaults(
    level: LogLevel,
    message: String,
    actionLabel: String?,
    onActionClick: () -> Unit,
) {
    showSnackbarWithDefaults(level, message, actionLabel, null, onActionClick)
}
