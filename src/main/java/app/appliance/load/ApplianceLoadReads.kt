package app.appliance.load

import app.appliance.model.Appliance
import kotlin.time.Duration
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import wellbeing.ApplianceValueItem
import wellbeing.ConnectionState

/** When the appliance joined the account (its [Appliance.created] time), from which its connection is awaited. */
internal fun Appliance.connectionTimestamp(): LocalDateTime = created

/** The purifier's connection state ([ApplianceValueItem.status]). */
internal fun ApplianceValueItem.getStatus(): ConnectionState? = status

/** This instant, [duration] earlier. */
internal fun Instant.c(duration: Duration): Instant = this - duration
