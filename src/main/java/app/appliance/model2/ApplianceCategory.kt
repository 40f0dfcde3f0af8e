package app.appliance.model2

/**
 * Category of an appliance being set up: which setup flow it takes (major appliances, OCP,
 * two-step, legacy wellbeing ...) or the product family whose own flow it takes. NONE before
 * a product is chosen, OTHER for a product of no known category.
 */
enum class ApplianceCategory {
    NONE,
    GENERAL,
    OTHER,
    MAJOR_APPLIANCES,
    MAJOR_MAGIC,
    OCP_APPLIANCES,
    OCP_MAGIC,
    TWO_STEPS_MAGIC,
    TWO_STEPS_MANUAL,
    LEGACY_WELLBEING,
    CARE_WM,
    CARE_WD,
    CARE_TD,
    TASTE_DW,
    TASTE_OV,
    PURE_A_SERIES,
    PURE_I_SERIES,
    WELL_A_SERIES,
    WELL_M_SERIES,
    MUJU,
    FUJI,
    CYBELE,
    GORDIAS,
    MIDAS_SERIES,
    AZUL,
    BOGONG,
    CASCADE,
    STROMBOLI,
    TELICA,
    TELICA_AQI,
    YUSHAN,
    AIR_CONDITIONER_WINDOW,
    FRIGIDAIRE_WRAC,
    EAGLE_HUSKY,
    HUSKY_DA,
    MUSKETEER,
    PENGUIN,
    BLACKHILLS,
    DOLOMITE,
    AYRAN,
    GENESI,
    MDR4_2DRAWERS_PNC,
    MDR4_2DRAWERS_NO_PNC,
    MDR4_2DRAWERS_QR_PNC,
    MDR4_4DOORS_PNC,
    MDR4_4DOORS_QR_PNC,
    ;

    companion object {
        /**
         * The category of an appliance family, as setup's scan falls back to it: care to washing
         * machines, taste to ovens, others to OTHER (README placeholder).
         */
        fun fromGroup(group: app.appliance.model.ApplianceGroup): ApplianceCategory = when (group) {
            app.appliance.model.ApplianceGroup.CARE -> CARE_WM
            app.appliance.model.ApplianceGroup.TASTE -> TASTE_OV
            else -> OTHER
        }
    }
}
