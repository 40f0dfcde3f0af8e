package wellbeing

import app.cleaning3.AltaRoZone
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlin.time.Duration

/**
 * A cleaning session of the Pure i9's history in the shape app.ac.commands.ApplianceController builds
 * it from the cloud's history ([WellbeingRvcI9HistoryCleaning] has another shape):
 * [area] is the cleaned area, [area2] the session's time zone as the cloud gives it (an offset from UTC
 * in seconds, placeholder: no file gives its unit), [sessionType] the cloud's session id.
 */
data class WellbeingRvcI9HistoryCleaning2(
    val id: String,
    @get:JvmName("startTimeValue") val startTime: Instant,
    @get:JvmName("endTimeValue") val endTime: Instant,
    val area: Double,
    val duration: Duration,
    val pitstops: Int,
    val area2: Int,
    val sessionType: String,
    val mapId: String?,
    val zones: List<AltaRoZone>,
) : WellbeingTimeText() {

    override fun getUnitLabel(): String = id

    override fun getStartTime(): Instant = startTime

    override fun getEndTime(): Instant = endTime

    override fun getAmount(): Double = area

    override fun getDurationSeconds(): Duration = duration

    override fun getTimeUnit(): TimeZone = FixedOffsetTimeZone(UtcOffset(seconds = area2))
}
