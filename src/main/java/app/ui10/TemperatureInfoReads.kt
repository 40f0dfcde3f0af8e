package app.ui10

import app.api.TextKey
import app.temperature2.OvenTemperaturePickerViewState

/** The information block of the temperature screen: its title and hint (by key) and the text shown as given. */
internal class TemperatureInfoMessage(val titleKey: TextKey, val description: String, val hintKey: TextKey)

/**
 * The temperature screen's information block: the Steamify temperature tooltip's title, its
 * temperature range text and its description as the hint; none without a tooltip.
 */
internal val OvenTemperaturePickerViewState.infoMessage: TemperatureInfoMessage?
    get() = steamifyTemperatureTooltip?.let { TemperatureInfoMessage(it.title, it.rangeStringC, it.description) }
