package appliance.oven

import app.api.TextKey

/**
 * Data model representing Steamify Temperature Tooltip.
 */
data class SteamifyTemperatureTooltip(
    val title: TextKey,
    val description: TextKey,
    val rangeStringC: String,
)
