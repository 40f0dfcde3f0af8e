/*
 * Holds a VOC filter's life, type, name, title, errors and appliance availability, and formats the
 * remaining life for display.
 */
package wellbeing

import app.api.Keys
import app.api.TextKey
import app.connectivity2.ResourceStrings

data class WellbeingPurifierVocFilter(
    val filterLife: Int,
    val filterType: VocFilterState,
    val filterTypeValue: Int,
    val filterName: String,
    val filterTitle: TextKey,
    val filterErrors: List<WellbeingPurifierError>,
    val isApplianceAvailable: Boolean,
    val isNoFilter: Boolean
) {

    /**
     * Shows a percentage only when a filter is fitted, the appliance is available, filterLife is
     * zero or more, and no error is Active. Otherwise it shows "-"; for example, filterLife -1
     * gives "-".
     */
    fun getFilterLifeText(): String = when (!isNoFilter && isApplianceAvailable
            && filterLife >= 0 && filterErrors.firstOrNull { it.state == ConnectionStatusLevel.Active } == null) {
        true -> ResourceStrings.formatString(Keys.fromName("Percentage_Value"), filterLife.toString())
        false -> "-"
    }
}
