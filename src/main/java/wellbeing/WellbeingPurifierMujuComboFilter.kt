/*
 * Renders a combo filter's life as a localized percentage, or "-" when the appliance is
 * unavailable or the life is negative.
 */
package wellbeing

import app.api.Keys
import app.api.TextKey
import app.connectivity2.ResourceStrings

data class WellbeingPurifierMujuComboFilter(
    val filterLife: Int,
    val filterTitle: TextKey?,
    val isApplianceAvailable: Boolean,
) {
    fun getPercentageText() = if (isApplianceAvailable && filterLife >= 0) {
        ResourceStrings.formatString(Keys.keyOf("Percentage_Value"), filterLife.toString())
    } else {
        "-"
    }
}
