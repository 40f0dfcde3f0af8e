package app.usage

import app.appliance13.ApplianceModel
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.resource.CareMonthHistoryResponse
import app.resource.CycleDetails
import kotlinx.datetime.Instant

/** One cycle of an appliance's usage history, as the history screens list and show it. */
data class CycleHistoryItem(
    val cycleId: String,
    val programUID: String?,
    val startTime: Instant?,
    val endTime: Instant?,
    /** The start, formatted in the device's locale and time zone ("" when unknown). */
    val startLabel: String,
    val energyConsumption: Float?,
    val waterConsumption: Float?,
    val options: Map<String, Any>,
)

/**
 * Turns the usage-history answers of the appliance cloud into the cycles the history screens
 * show: a month's cycles ([toHistoryList]) and one cycle's details ([toCycleDetails]).
 */
class MonthHistoryFormatter(
    private val timeFormatter: TimeFormatter,
    private val labelResolver: LabelResolver,
    private val modeConfig: ModeConfig?,
) {
    constructor(timeFormatter: TimeFormatter, labelResolver: LabelResolver) : this(timeFormatter, labelResolver, null)

    /** The cycles of a month, latest first; cycles without an id are left out. */
    fun toHistoryList(response: CareMonthHistoryResponse, appliance: ApplianceModel): List<CycleHistoryItem> =
        response.cycles.orEmpty()
            .mapNotNull { toCycleDetails(it, appliance) }
            .sortedByDescending { it.startTime }

    /** The details of one cycle; null when it has no id. */
    fun toCycleDetails(details: CycleDetails, appliance: ApplianceModel): CycleHistoryItem? {
        val id = details.cycleId ?: return null
        return CycleHistoryItem(
            cycleId = id,
            programUID = details.programUID,
            startTime = details.startTime,
            endTime = details.endTime,
            startLabel = details.startTime?.let { timeFormatter.formatInstant(it, null, null, null) }.orEmpty(),
            energyConsumption = details.energyConsumption,
            waterConsumption = details.waterConsumption,
            options = details.options.orEmpty(),
        )
    }
}
