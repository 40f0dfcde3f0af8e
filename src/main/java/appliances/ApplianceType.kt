package appliances

import app.appliance.model2.ApplianceCategory

/**
 * The appliance families that the wellbeing (NIU) setup flow tells apart: the Aspen purifier (the
 * WELL_A series), the Himalaya purifier (the PURE_A series) and the robot vacuum (the PURE_I
 * series); OTHER for any other appliance.
 */
enum class ApplianceType {
    ASPEN,
    HIMALAYA,
    PURE_I_SERIES,
    OTHER;

    companion object {
        /** The family of a setup category, as the provisioning repository maps the projects to categories. */
        fun of(category: ApplianceCategory): ApplianceType = when (category) {
            ApplianceCategory.WELL_A_SERIES -> ASPEN
            ApplianceCategory.PURE_A_SERIES -> HIMALAYA
            ApplianceCategory.PURE_I_SERIES -> PURE_I_SERIES
            else -> OTHER
        }
    }
}
