/*
 * Describes a particle filter's life, type, name, title and errors, and renders its life as a
 * localized percentage.
 */
package wellbeing

import app.api.TextKey
import app.connectivity2.ResourceStrings
import app.api.Keys

data class WellbeingPurifierParticleFilter(
    val filterLife: Int,
    val filterType: FilterType,
    val filterTypeValue: Int,
    val filterName: String?,
    val filterTitle: TextKey?,
    val filterErrors: List<WellbeingPurifierError>,
    val isApplianceAvailable: Boolean,
    val isNoFilter: Boolean,
    ) {
        /**
         * Any one of these shows "-": no filter, appliance unavailable, negative life, or an error
         * whose state is Active; e.g. a life of 80 with one Active error shows "-".
         */
        fun getFilterLifeText() = if (isNoFilter || !isApplianceAvailable || filterLife < 0 || filterErrors.any { it.state == ConnectionStatusLevel.Active }) {
            "-"
        } else {
            ResourceStrings.formatString(Keys.keyOf("Percentage_Value"), filterLife.toString())
        }
    }
