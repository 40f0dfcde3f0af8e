package app.appliance.model2

/**
 * The product projects that a scanned appliance's information names (CalneTec.project). The
 * [key] is the entry's name as the code spells it (a README placeholder: no file gives the wire
 * values).
 */
enum class Project {
    AZUL,
    STROMBOLI,
    CASCADE,
    TELICA,
    BOGONG,
    ASPEN,
    VERBIER,
    HIMALAYA,
    MUJU,
    FUJI,
    CYCLOPS,
    OSIRIS,
    MIDAS,
    GORDIAS,
    CYBELE,
    DOLOMITE,
    BLACKHILLS,
    MDR4_2DRAWERS_PNC,
    MDR4_2DRAWERS_NO_PNC,
    MDR4_2DRAWERS_QR_PNC,
    MDR4_4DOORS_QR_PNC,
    MDR4_4DOORS_PNC,
    AYRAN_FREEZER,
    AYRAN_REFRIGERATOR,
    AYRAN_BOTTOM_FREEZER,
    GENESI_MULTICHILL_BOTTOM_FREEZER,
    GENESIT_TITAN_BOTTOM_FREEZER,
    YUSHAN,
    EAGLE,
    HUSKY;

    val key: String get() = name
}
