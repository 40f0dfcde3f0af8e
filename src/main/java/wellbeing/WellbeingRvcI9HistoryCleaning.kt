/*
 * Holds one robot cleaning session from history and exposes it to WellbeingTimeText through its
 * overrides: id is the unit label, mapName the subtitle, the cleaned area the amount and timeZone
 * the time unit. The start and end instants are private and are read only through getStartTime and
 * getEndTime. A second constructor builds sessions that have no time zone or map name.
 */
package wellbeing

import kotlinx.datetime.Instant
import wellbeing2.WellbeingRvcHistoryZone
import kotlinx.datetime.TimeZone
import kotlin.time.Duration

data class WellbeingRvcI9HistoryCleaning(
    val id: String,
    private val start: Instant,
    private val end: Instant,
    val areaOriginal: Double,
    val duration: Duration,
    val pitstops: Int,
    val timeZone: TimeZone,
    val sessionId: Long,
    val mapId: String?,
    val mapSN: Int?,
    val mapName: String,
    val zones: List<WellbeingRvcHistoryZone>,
) : WellbeingTimeText() {

    /**
     * Fills timeZone with UTC and mapName with an empty string, so getSubtitle returns empty text
     * for sessions built this way.
     */
    @Suppress("LongParameterList")
    constructor(
        id: String,
        start: Instant,
        end: Instant,
        areaOriginal: Double,
        duration: Duration,
        pitstops: Int,
        sessionId: Long,
        mapId: String?,
        mapSN: Int?,
        zones: List<WellbeingRvcHistoryZone>,
    ) : this(
        id = id,
        start = start,
        end = end,
        areaOriginal = areaOriginal,
        duration = duration,
        pitstops = pitstops,
        timeZone = TimeZone.UTC,
        sessionId = sessionId,
        mapId = mapId,
        mapSN = mapSN,
        mapName = "",
        zones = zones,
    )

    override fun getUnitLabel(): String = id

    override fun getStartTime(): Instant = start

    override fun getEndTime(): Instant = end

    override fun getSubtitle(): String = mapName

    override fun getAmount(): Double = areaOriginal

    /**
     * Returns the stored Duration unchanged.
     */
    override fun getDurationSeconds(): Duration = duration

    override fun getTimeUnit(): TimeZone = timeZone

    /**
     * Lists every constructor property in declaration order, the private start and end included.
     */
    override fun toString(): String =
        "WellbeingRvcI9HistoryCleaning(" +
                "id=$id, " +
                "start=$start, " +
                "end=$end, " +
                "areaOriginal=$areaOriginal, " +
                "duration=$duration, " +
                "pitstops=$pitstops, " +
                "timeZone=$timeZone, " +
                "sessionId=$sessionId, " +
                "mapId=$mapId, " +
                "mapSN=$mapSN, " +
                "mapName=$mapName, " +
                "zones=$zones)"
}
