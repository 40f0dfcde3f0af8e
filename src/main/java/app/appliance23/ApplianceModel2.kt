package app.appliance23

import kotlinx.serialization.Serializable

/**
 * The product models (families) the app can set up, each with its own setup content; OTHER for a
 * product of no known model.
 */
@Serializable
enum class ApplianceModel2 {
    GORDIAS,
    CYBELE,
    FUJI,
    MIDAS_SERIES,
    AZUL,
    WELL_M_SERIES,
    MUJU,
    EAGLE_HUSKY,
    HUSKY_DA,
    TELICA,
    TELICA_AQI,
    HELIOS,
    PEACOCK_5ZONE,
    PEACOCK_COMBOHOB,
    PURE_A_SERIES,
    WELL_A_SERIES,
    PURE_I_SERIES,
    AYRAN,
    PENGUIN,
    FRIGIDAIRE_WRAC,
    MYRON,
    DION,
    T_SHAPE_SELENE,
    FACE_LUX,
    STROMBOLI,
    CASCADE,
    SPARTAN,
    BOGONG,
    EMANUELLE,
    EMANUELLE_SEA,
    DAIANE,
    YUSHAN,
    DOLOMITE,
    BLACKHILLS,
    MDR4_4DOORS_PNC,
    MDR4_2DRAWERS_PNC,
    MDR4_2DRAWERS_NO_PNC,
    MDR4_4DOORS_QR_PNC,
    MDR4_2DRAWERS_QR_PNC,
    GENESI,
    CARE_TD,
    CARE_WD,
    CARE_WM,
    CARE_WM_TOP,
    TASTE_OV,
    DOUBLE_OV,
    TASTE_DW,
    OTHER,
}
