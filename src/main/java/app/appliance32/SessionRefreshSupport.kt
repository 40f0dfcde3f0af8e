package app.appliance32

import app.appliance.model.ApplianceType
import app.ui11.FeedRouter
import cleaning.Alignment
import cleaning.Gravity2
import cleaning.MopMode
import kotlinx.datetime.Instant
import sessions.RvcCleaningSession
import wellbeing.Identifier
import wellbeing.WellbeingRvcMidasHistoryCleaning
import kotlin.time.Duration

/** The robot types, under the name the history refresh (ApplianceStateRefresh) tells them apart by. */
typealias WellbeingType = ApplianceType

/** Asks for the history of a Midas robot's running session [sessionId] (ApplianceStateRefresh). */
data class MidasHistoryRequest(val applianceId: String, val sessionId: String) : ApplianceCommand()

/**
 * A forced history refresh's result (ApplianceStateRefresh): robot [applianceId]'s cleaning history
 * [identifier] and its [lastSession], for the service promotion's screenshot instead of the stored robot.
 */
data class ServicePromotionScreenshotEffect(
    val applianceId: String,
    val identifier: Identifier,
    val lastSession: RvcCleaningSession?,
) : ApplianceCommand()

/** Whether the refresh was forced: the robot's flag update asked for it. */
val ApplianceItemCommand.forced: Boolean? get() = flagged

/** The instant of the ISO-8601 time [value]; the distant past where there is none or none readable. */
internal fun FeedRouter.parseInstant(value: String?): Instant {
    if (value.isNullOrBlank()) return Instant.DISTANT_PAST
    return runCatching { Instant.parse(value) }.getOrDefault(Instant.DISTANT_PAST)
}

/** The time from [start] to this instant; infinite where either is unknown (the distant past). */
internal fun Instant.durationFrom(start: Instant): Duration =
    if (this == Instant.DISTANT_PAST || start == Instant.DISTANT_PAST) Duration.INFINITE else this - start

/** A Midas history entry from a cleaning session's parts, in the order ApplianceStateRefresh gives them. */
internal fun WellbeingRvcMidasHistoryCleaning(
    id: String,
    start: Instant,
    end: Instant,
    area: Double,
    duration: Duration,
    pitstops: Int,
    cleaningMode: MopMode,
    vacuumMode: Gravity2,
    moppingMode: Alignment,
    mopInstalled: Boolean,
): WellbeingRvcMidasHistoryCleaning = WellbeingRvcMidasHistoryCleaning(
    id = id,
    start = start,
    end = end,
    areaOriginal = area,
    duration = duration,
    pitstops = pitstops,
    moppingMode = moppingMode,
    vacuumMode = vacuumMode,
    cleaningMode = cleaningMode,
    mopInstalled = mopInstalled,
)
