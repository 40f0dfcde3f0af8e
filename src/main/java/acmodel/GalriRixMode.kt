package acmodel

/** The GalriRixMode values that its callers name, in the order of their names. */
enum class GalriRixMode {
    DIFFUSE,
    HORIZONTAL,
    HORIZONTAL_PLUS_DIFFUSE,
    HORIZONTAL_PLUS_VERTICAL,
    OFF,
    VERTICAL,
}
