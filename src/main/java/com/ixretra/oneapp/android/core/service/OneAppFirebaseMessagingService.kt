/*
 * Handles Firebase Cloud Messaging callbacks for incoming messages and refreshed device tokens.
 * Each message's data map is parsed first. A live activity payload, when its feature flag is on,
 * passes through three Success/Failure steps: map to state, map to view, then build and post the
 * notification, and any failure is reported once at the end. Every other message becomes a plain
 * notification that opens MainActivity with the data copied into extras tagged with origin
 * PUSH_NOTIFICATION, which MainActivity checks for. New tokens reach the view model only when
 * Google Play services are available, and dependencies are resolved lazily through
 * ServiceDependencies from the Koin root scope.
 */
package com.ixretra.oneapp.android.core.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.actions2.ActionViewModel
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.n_2
import org.koin.core.Koin as HealthState
import injection.KoinServiceComponent as Deserializer
import injection.ServiceDependencies
import kotlinx.coroutines.launch
import live.LiveActivityEventType
import liveactivity.LiveActivityPushManager
import app.ui10.logToConsole
import app.liveactivity.LiveActivityStateMapper
import app.welvevia.notification.NotificationBuilders
import push.LiveActivityPayload
import app.support.Failure2 as Failure
import app.support.OneError2 as OneError
import app.support.Success2 as Success
import runtime.AppInstance
import app.screens2.SettingsScreens3
import support.Clocks
import support.parseNotification
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.FeatureFlag
import kotlinx.datetime.Instant as InstantWrapper
import time.parseEpochSeconds
import app.messaging.state.SetDeviceTokenAction

class OneAppFirebaseMessagingService : FirebaseMessagingService(), Deserializer {

    /**
     * SYNCHRONIZED guarantees one instance of each dependency even though onMessageReceived runs
     * off the main thread; every use casts the value to its expected type and throws if the type
     * differs.
     */
    val logger = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceDependencies(this, 13))
    val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceDependencies(this, 14))
    val liveActivityHandler = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceDependencies(this, 15))

    override val rootScope: HealthState get() = SettingsScreens3.koin

    override fun onMessageReceived(message: RemoteMessage) {
        (logger.value as DatadogLogger).logToConsole("OneAppFirebaseMessagingService: Message = ${message.data}")

        val liveActivityPushManager = liveActivityHandler.value as LiveActivityPushManager
        // All notification work uses the application instance from AppInstance as its context, not
        // this service.
        val context = AppInstance.get()
        val dataFromNotification = message.data
        val data = parseNotification(dataFromNotification, false)
        // Only a LiveActivityPayload takes the live path; any other parse result, whatever its
        // type, goes to the plain notification branch.
        when (data) {
            is LiveActivityPayload -> {
                val stateMapper = liveActivityPushManager.stateMapper
                // With the flag off, a live payload produces no notification and no error report;
                // only the final log line records it.
                if (stateMapper.featureFlags.isEnabled(FeatureFlag.FLAG_LIVE_ACTIVITIES_ENABLED)) {
                    val model = LiveActivityStateMapper.toNotificationModel(payload = data)
                    val event = model.event
                    // Metrics for Start events are recorded in a coroutine launched on metrics and
                    // not awaited, so recording runs alongside the steps below and does not block
                    // them.
                    if (event == LiveActivityEventType.Start) {
                        val metrics = stateMapper.metrics
                        metrics.launch {
                            metrics.recordStart(model)
                        }
                    }
                    // runCatching turns any throwable from mapToState into a Failure coded
                    // LiveActivity::MapToState that keeps the exception message, which may be
                    // null.
                    val stateOutcome = runCatching {
                        Success(stateMapper.mapToState(model))
                    }.getOrElse {
                        Failure(
                            error = OneError(
                                code = "LiveActivity::MapToState",
                                message = it.message,
                            )
                        )
                    }
                    // Each later step runs only on Success and passes a Failure on unchanged, so
                    // the final outcome carries the first error raised.
                    val viewOutcome = when (stateOutcome) {
                        is Success -> runCatching {
                            // The mapped state and the original payload go into this call, and its
                            // result becomes the view used below; any exception becomes
                            // LiveActivity::MapToViewError.
                            n_2(context).t(stateOutcome.value, data)
                        }.fold(
                            onSuccess = { Success(it) },
                            onFailure = {
                                Failure(
                                    error = OneError(
                                        code = "LiveActivity::MapToViewError",
                                        message = it.message,
                                    )
                                )
                            }
                        )
                        is Failure -> stateOutcome
                    }
                    val errorLogger = stateMapper.logger
                    val notifyOutcome = when (viewOutcome) {
                        is Success -> {
                            val view = viewOutcome.value
                            // timeoutMillis stays null unless dismissalDate exists and parses;
                            // dismissalDate is read as epoch seconds. For example, a dismissalDate
                            // of 1000 seconds and a clock at 400000 ms give 1000000 - 400000 =
                            // 600000 ms, while a past date gives a negative value that is passed
                            // on as it is.
                            var timeoutMillis: Long? = null
                            val dismissalDate = data.dismissalDate
                            if (dismissalDate != null) {
                                // A non-numeric dismissalDate makes toLong throw
                                // NumberFormatException; it is reported here, and the notification
                                // is still posted without a timeout.
                                try {
                                    val dismissalInstant = InstantWrapper.parseEpochSeconds(dismissalDate.toLong())
                                    if (dismissalInstant != null) {
                                        timeoutMillis = dismissalInstant.toEpochMillis() - Clocks.now().toEpochMillis()
                                    }
                                } catch (e: Exception) {
                                    errorLogger.reportError(
                                        message = "Error calculating notification timeout: ${e.message}",
                                        area = FeatureArea.General,
                                        attributes = mapOf("dismissalDate" to dismissalDate.toString()),
                                    )
                                }
                            }
                            // The live activity id is also the id passed to notify, so a later
                            // event with the same id replaces the notification already shown
                            // instead of adding another.
                            val id = view.liveActivityId
                            // An id of -1 is reported the same way as disabled notifications
                            if (id == -1 || !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                                Failure(
                                    error = OneError(
                                        code = "NotificationsDisabled",
                                        message = "Notifications are not enabled",
                                    )
                                )
                            } else {
                                // Building and posting share one runCatching, so an exception from
                                // either becomes LiveActivity::NotifyError.
                                runCatching {
                                    val notification = NotificationBuilders.buildNotification(
                                        context = context,
                                        data = view,
                                        liveActivityEvent = event,
                                        timeoutMillis = timeoutMillis,
                                    )
                                    NotificationManagerCompat.from(context).notify(id, notification)
                                    Success(Unit)
                                }.getOrElse {
                                    Failure(
                                        error = OneError(
                                            code = "LiveActivity::NotifyError",
                                            message = it.message,
                                        )
                                    )
                                }
                            }
                        }
                        is Failure -> viewOutcome
                    }
                    // This is the only reporting point for the live path: a failure from any of
                    // the three steps is logged here with the payload's identifying fields, and
                    // Success does nothing.
                    when (notifyOutcome) {
                        is Success -> Unit
                        is Failure -> errorLogger.reportError(
                            message = "Live Activity Processing Notification Failed: ${notifyOutcome.error.message}",
                            area = FeatureArea.General,
                            attributes = mapOf(
                                "applianceId" to data.applianceId,
                                "liveActivityId" to data.liveActivityId,
                                "liveActivityEventName" to data.liveActivityEventName,
                                "liveActivityEvent" to data.liveActivityEvent,
                                "metrics" to data.metrics
                            )
                        )
                    }
                }
            }
            else -> {
                // Each missing key becomes an empty string, so all thirteen extras are always
                // present in the bundle MainActivity receives.
                val title = dataFromNotification["title"] ?: ""
                val body = dataFromNotification["body"] ?: ""
                val categoryId = dataFromNotification["categoryId"] ?: ""
                val messageType = dataFromNotification["messageType"] ?: ""
                val correlationId = dataFromNotification["correlationId"] ?: ""
                val applianceId = dataFromNotification["applianceId"] ?: ""
                val applianceName = dataFromNotification["applianceName"] ?: ""
                val filterType = dataFromNotification["filterType"] ?: ""
                val filterLife = dataFromNotification["filterLife"] ?: ""
                val deepLink = dataFromNotification["deepLink"] ?: ""
                val eventName = dataFromNotification["eventName"] ?: ""
                val feedbackPayload = dataFromNotification["feedbackPayload"] ?: ""
                val requestId = dataFromNotification["requestId"] ?: ""
                val channelId = "d5de070d-0f3b-43de-b8f2-7e373240ba48"

                val intent =
                    Intent(context, MainActivity::class.java).apply {
                        // NEW_TASK is required to start an activity from a non-activity context;
                        // CLEAR_TOP removes any activities above an existing MainActivity in its
                        // task.
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        val extras =
                            Bundle().apply {
                                putString("title", title)
                                putString("body", body)
                                putString("categoryId", categoryId)
                                putString("messageType", messageType)
                                putString("correlationId", correlationId)
                                putString("applianceId", applianceId)
                                putString("applianceName", applianceName)
                                putString("filterType", filterType)
                                putString("filterLife", filterLife)
                                putString("deepLink", deepLink)
                                putString("eventName", eventName)
                                putString("feedbackPayload", feedbackPayload)
                                putString("requestId", requestId)
                                // MainActivity.onCreate runs PushMessageHandler only when this
                                // extra is present with exactly this value.
                                putString(
                                    "origin",
                                    "PUSH_NOTIFICATION",
                                ) // push indicator
                            }

                        putExtras(extras)
                    }
                // Request code 0 with FLAG_UPDATE_CURRENT means every plain push shares one
                // PendingIntent whose extras are replaced by the latest message's. ONE_SHOT lets
                // it fire only once, and IMMUTABLE stops the receiver from changing the intent.
                val pendingIntent: PendingIntent =
                    PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT or
                            PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                    )

                // setAutoCancel removes the notification once the user taps it and the
                // PendingIntent fires.
                val notificationBuilder =
                    NotificationCompat.Builder(context, channelId)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(2131165605)
                        .setColor(context.getColor(android.R.color.black))
                        .build()

                val notificationManager =
                    context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Because the id is fixed, each plain push replaces the one shown before rather
                // than stacking with it.
                notificationManager.notify(376423544, notificationBuilder)
            }
        }

        (logger.value as DatadogLogger).logToConsole("OneAppFirebaseMessagingService: Parsed data = ${data}")
    }

    override fun onNewToken(token: String) {
        // The token is stored only if Google Play services report SUCCESS; otherwise the failure
        // is logged, with the error string when the user can resolve it, and nothing is
        // dispatched.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)

        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                (logger.value as DatadogLogger).logToConsole(
                    "OneAppFirebaseMessagingService: Failed to get Google Play Services: {${googleApiAvailability.getErrorString(resultCode)}}"
                )
            } else {
                (logger.value as DatadogLogger).logToConsole("OneAppFirebaseMessagingService: Google Play Services: This device is not supported")
            }
            // Returning here skips SetDeviceTokenAction, so on unsupported devices the store keeps
            // whatever token it had before.
            return
        }

        (logger.value as DatadogLogger).logToConsole("OneAppFirebaseMessagingService: New token received")
        (viewModel.value as ActionViewModel).dispatch(SetDeviceTokenAction(token))
    }
}
