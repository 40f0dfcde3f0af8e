package summaryitem

import app.api.TextKey

/**
 * One row of an oven cavity's cooking summary (temperature, steam level, power level): its icon
 * name, the text key of its description, the value shown beside it, whether the user may change
 * it now, and which setting it stands for.
 */
data class SummaryItem(
    val icon: String,
    val description: TextKey,
    val value: String,
    val isEnabled: Boolean,
    val type: SummaryItemType,
)

/** The setting a [SummaryItem] shows. */
enum class SummaryItemType {
    TEMPERATURE,
    STEAM_LEVEL,
    POWER_LEVEL,
}
