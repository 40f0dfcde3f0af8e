package filters

import refrigerator.FridgeAirFilter
import refrigerator.FridgeWaterFilter

/** The text a fridge filter's menu row shows under its title: the share of the filter's life left. */
object FilterDescriptions {
    fun airFilterText(filter: FridgeAirFilter): String = lifeLeftText(filter.lifeLeftPercent)

    fun waterFilterText(filter: FridgeWaterFilter): String = lifeLeftText(filter.lifeLeftPercent)

    private fun lifeLeftText(percent: Int?): String = if (percent != null) "$percent %" else "-"
}
