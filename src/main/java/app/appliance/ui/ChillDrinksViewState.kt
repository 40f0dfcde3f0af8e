/*
 * Holds everything the chill drinks screen shows. The view model replaces it whole through copy,
 * and its two selected indices point into drinkSizesList and drinkTemperaturesList.
 */
package app.appliance.ui

import app.coldstorage.CavitySize
import app.coldstorage.TempLevel
import app.list.ListItem

data class ChillDrinksViewState(
    val progress: Boolean,
    val isRunning: Boolean,
    val drinkSizeTitle: String,
    val drinkSizeAltTitle: String,
    val drinkTemperatureTitle: String,
    val drinkTemperaturesList: List<TempLevel>,
    val drinkSizesList: List<CavitySize>,
    val tabItemList: List<ListItem>,
    val selectedSizeTabIndex: Int,
    val selectedTemperatureListIndex: Int,
    val coolingTimeSectionTitle: String,
    val remainingTime: Int,
    val progressTimer: Float
)
