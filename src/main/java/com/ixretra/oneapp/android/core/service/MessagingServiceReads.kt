package com.ixretra.oneapp.android.core.service

import android.app.Notification
import android.content.Context
import app.liveactivity.AccountAlertState
import app.liveactivity.LiveActivityStateMapper
import app.liveactivity2.LiveActivityView
import app.welvevia.notification.NotificationBuilders
import com.ixretra.oneapp.android.OneApp
import kotlinx.datetime.Instant
import notifications.LiveActivityNotification
import prileno.data.entities.LiveActivityEvent
import prileno.data.entities.LiveActivityNotificationModel

// The messaging service's reads, in the form its live activity branch calls them.

/** Milliseconds since the epoch (the timeout of a live activity). */
internal fun Instant.toEpochMillis(): Long = toEpochMilliseconds()

/** The live activity model of a parsed push [payload]: its fields as the push sent them (state key = its event name). */
internal fun LiveActivityStateMapper.Companion.toNotificationModel(payload: LiveActivityNotification): LiveActivityNotificationModel =
    toNotificationModel(
        AccountAlertState(
            liveActivityId = payload.liveActivityId,
            stateKey = payload.liveActivityEventName,
            applianceId = payload.applianceId,
            applianceType = payload.applianceModel,
            timestamp = payload.dateTime.toString(),
            eventName = payload.liveActivityEvent,
            metricsJson = payload.metrics.ifBlank { "{}" },
        ),
    )

/** The live activity's notification of [data], for the app [context]; it dismisses itself after [timeoutMillis] once the activity ends. */
internal fun NotificationBuilders.buildNotification(
    context: Context,
    data: LiveActivityView,
    liveActivityEvent: LiveActivityEvent,
    timeoutMillis: Long?,
): Notification = buildNotification(context as OneApp, data, liveActivityEvent, timeoutMillis)
