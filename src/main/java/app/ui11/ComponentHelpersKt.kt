/*
 * Gathers extension checks on ApplianceModel, a Firebase Messaging analytics logger and a
 * schedule-time builder. The appliance checks read the model's properties map through
 * ShortcutHelpers, ApplianceFields and OvenAssistantScreens, or read its optional DorreVo, and
 * they keep no state of their own. hasLoggingFlag and logMessagingEvent both work on message
 * extras. hasLoggingFlag tells from an intent whether its extras carry the flag "1".
 * logMessagingEvent copies selected extras into a new analytics bundle and logs it under origin
 * "fcm". createTimeRange turns raw start and finish times and second counts into a ScheduleTime,
 * whose mode depends on which values are present and positive.
 */
package app.ui11

import app.ui11.CycleComponentChecks as OvenAssistantScreens
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.appliance13.ApplianceModel
import app.appliance.ids.SpecialApplianceIds
import componentvalue.OptionKey as CapabilityKey
import app.messaging.NotificationPayloads
import componentvalue.OptionKey
import app.schedule.ScheduleMode
import app.schedule.ScheduleTime
import app.dorrevo.DorreVo
import app.dorrevo.DorreVoProvider
import wellbeing.WellbeingCapabilities
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Returns null when the model does not implement DorreVoProvider; otherwise it returns whatever
 * that provider's dorreVo() gives.
 */
fun ApplianceModel.dorreVoOrNull(): DorreVo? {
    return (this as? DorreVoProvider)?.dorreVo()
}

fun ApplianceModel.hasComponents(): Boolean {
    return ShortcutHelpers.hasCycleMemoryComponents(properties)
}

/**
 * True only when CycleMemory1 is present and neither CycleMemory2 nor CycleMemory3 is a key of
 * properties. For example, having both 1 and 2 gives false.
 */
fun ApplianceModel.isCycleMemoryOnly(): Boolean {
    val components = properties
    return ApplianceFields.containsComponent(components, OptionKey.CycleMemory1)
            && arrayOf(OptionKey.CycleMemory2, OptionKey.CycleMemory3).none { components.containsKey(it.component().key) }
}

fun ApplianceModel.hasShortcutProgramList(): Boolean {
    val components = properties
    return OvenAssistantScreens.supportsShortcuts(components) &&
            ApplianceFields.containsComponent(components, OptionKey.ShortcutProgramListCommand)
}

fun ApplianceModel.hasSpecialId() = SpecialApplianceIds.isSpecial(id)

/**
 * True when shortcuts are supported but ShortcutProgramListCommand is absent. Among
 * shortcut-capable appliances this is the complement of hasShortcutProgramList.
 */
fun ApplianceModel.hasShortcutWithoutList(): Boolean {
    val components = properties
    return OvenAssistantScreens.supportsShortcuts(components) &&
            !(OvenAssistantScreens.supportsShortcuts(components) &&
                    ApplianceFields.containsComponent(components, OptionKey.ShortcutProgramListCommand))
}

/**
 * Appliances that provide no DorreVo count as not enabled.
 */
fun ApplianceModel.isEnabled(): Boolean {
    val timerConfig = dorreVoOrNull()
    return timerConfig?.isEnabled ?: false
}

fun logMessagingEvent(event: String, extras: Bundle?) {
    // FirebaseApp.getInstance throws IllegalStateException when the default app is not
    // initialized. The call serves only as that check, so in that case the event is skipped and
    // nothing is logged.
    try {
        FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
        return
    }
    // A null bundle is treated as empty, so every lookup below returns null. Only fields that need
    // no extras, such as the message type, can still be added.
    val safeExtras = extras ?: Bundle()
    val analyticsExtras = Bundle()
    // Campaign id and name are copied whenever they are non-null, even if empty. Label and channel
    // below are skipped when empty, through TextUtils.isEmpty.
    val notificationId = safeExtras.getString("google.c.a.c_id")
    if (notificationId != null) {
        analyticsExtras.putString("_nmid", notificationId)
    }
    val notificationName = safeExtras.getString("google.c.a.c_l")
    if (notificationName != null) {
        analyticsExtras.putString("_nmn", notificationName)
    }
    val label = safeExtras.getString("google.c.a.m_l")
    if (!TextUtils.isEmpty(label)) {
        analyticsExtras.putString("label", label)
    }
    val channelId = safeExtras.getString("google.c.a.m_c")
    if (!TextUtils.isEmpty(channelId)) {
        analyticsExtras.putString("message_channel", channelId)
    }
    var topic = safeExtras.getString("from")
    var deviceTime: String? = null
    // Only sender values starting with "/topics/" are kept. A sender like "12345" is dropped,
    // while "/topics/news" is stored under "_nt".
    if (topic == null || !topic.startsWith("/topics/")) {
        topic = null
    }
    if (topic != null) {
        analyticsExtras.putString("_nt", topic)
    }
    // Timestamps arrive as strings. A value that does not parse as an Int, including one beyond
    // Int range, is logged and left out rather than failing the whole event.
    val sendTimeValue = safeExtras.getString("google.c.a.ts")
    if (sendTimeValue != null) {
        try {
            analyticsExtras.putInt("_nmt", Integer.parseInt(sendTimeValue))
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
        }
    }
    if (safeExtras.containsKey("google.c.a.udt")) {
        deviceTime = safeExtras.getString("google.c.a.udt")
    }
    if (deviceTime != null) {
        try {
            analyticsExtras.putInt("_ndt", Integer.parseInt(deviceTime))
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
        }
    }
    // The message type is computed for every event, but "_nmc" is added only for events "_nr" and
    // "_nf".
    val type = if (NotificationPayloads.isDisplayNotification(safeExtras)) "display" else "data"
    if ("_nr" == event || "_nf" == event) {
        analyticsExtras.putString("_nmc", type)
    }
    // Level 3 is Log.DEBUG, so the payload is printed only when debug logging is enabled for this
    // tag.
    if (Log.isLoggable("FirebaseMessaging", 3)) {
        Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$analyticsExtras")
    }
    // If no AnalyticsConnector component is registered, the event is dropped with a warning.
    val analytics = FirebaseApp.getInstance().get(AnalyticsConnector::class.java)
    if (analytics != null) {
        analytics.logEvent("fcm", event, analyticsExtras)
    } else {
        Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
    }
}

/**
 * Without a StartTime or StopTime capability, the result is always NotSet with no value and no
 * end. Otherwise a positive duration with a start takes priority, then a positive remaining time
 * with a finish. LocalDateTime values are read as UTC.
 */
fun createTimeRange(start: LocalDateTime?, finish: LocalDateTime?, durationSec: Long?, remainingSec: Long?, capabilities: WellbeingCapabilities): ScheduleTime {
    return if (capabilities.hasComponent(CapabilityKey.StartTime) || capabilities.hasComponent(CapabilityKey.StopTime)) {
        when {
            // Example: a start of 10:00 with durationSec 3600 gives mode Start, value 10:00 and
            // end 11:00 UTC.
            durationSec != null && durationSec > 0 && start != null -> {
                val startInstant = start.toInstant(TimeZone.UTC)
                val end = startInstant.plus(durationSec.toLong().toDuration(DurationUnit.SECONDS))
                ScheduleTime(ScheduleMode.Start, start, end, start, finish, durationSec, remainingSec)
            }

            // Reached only when the Start case does not apply. The end is finish plus
            // remainingSec, so a finish of 12:00 with 600 seconds gives an end of 12:10.
            remainingSec != null && remainingSec > 0 && finish != null -> {
                val finishInstant = finish.toInstant(TimeZone.UTC)
                val end = finishInstant.plus(remainingSec.toLong().toDuration(DurationUnit.SECONDS))
                ScheduleTime(ScheduleMode.Stop, finish, end, start, finish, durationSec, remainingSec)
            }

            else -> {
                // A missing time counts as the earliest possible instant, so the later one wins
                val startInstant: Instant = start?.let {
                    it.toInstant(TimeZone.UTC)
                } ?: Instant.DISTANT_PAST
                val finishInstant: Instant = finish?.let {
                    it.toInstant(TimeZone.UTC)
                } ?: Instant.DISTANT_PAST
                // When the instants are equal, finish is picked. When both times are null, the
                // value is null.
                val value = if (startInstant.compareTo(finishInstant) > 0) start else finish
                ScheduleTime(ScheduleMode.NotSet, value, null, start, finish, durationSec, remainingSec)
            }
        }
    } else ScheduleTime(ScheduleMode.NotSet, null, null, start, finish, durationSec, remainingSec)
}

fun hasLoggingFlag(intent: Intent?): Boolean {
    // Messages received through the direct-boot action always report false.
    if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
        return false
    }
    val extras: BaseBundle? = intent.extras
    // Only the exact string "1" counts; any other value, or missing extras, gives false.
    return extras != null && "1" == extras.getString("google.c.a.e")
}
