/*
 * Holds one robot cleaning session from history that also records the mopping, vacuum and cleaning
 * modes and whether a mop was fitted. Its overrides hand id, start, end, area, duration and time
 * zone to WellbeingTimeText; pitstops and the modes are read only from the properties.
 */
package wellbeing

import cleaning.Alignment
import cleaning.Gravity2
import cleaning.MopMode
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlin.time.Duration

/**
 * When no timeZone is passed, it takes the system default at construction, unlike the UTC that
 * WellbeingRvcI9HistoryCleaning's short constructor sets.
 */
data class WellbeingRvcMidasHistoryCleaning(
    val id: String,
    private val start: Instant,
    private val end: Instant,
    val areaOriginal: Double,
    val duration: Duration,
    val pitstops: Int,
    val timeZone: TimeZone = TimeZone.currentSystemDefault(),
    val moppingMode: Alignment,
    val vacuumMode: Gravity2,
    val cleaningMode: MopMode,
    val mopInstalled: Boolean,
) : WellbeingTimeText() {

    override fun getUnitLabel(): String = id

    override fun getStartTime(): Instant = start

    override fun getEndTime(): Instant = end

    override fun getAmount(): Double = areaOriginal

    override fun getDurationSeconds(): Duration = duration

    override fun getTimeUnit(): TimeZone = timeZone

    /**
     * Lists all eleven constructor properties in declaration order.
     */
    override fun toString(): String =
        "WellbeingRvcMidasHistoryCleaning(" +
                "id=$id, " +
                "start=$start, " +
                "end=$end, " +
                "areaOriginal=$areaOriginal, " +
                "duration=$duration, " +
                "pitstops=$pitstops, " +
                "timeZone=$timeZone, " +
                "moppingMode=$moppingMode, " +
                "vacuumMode=$vacuumMode, " +
                "cleaningMode=$cleaningMode, " +
                "mopInstalled=$mopInstalled" +
                ")"

}
