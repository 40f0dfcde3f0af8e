package acmodel

/** The GalriRixMode values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class GalriRixMode {
    DIFFUSE,
    HORIZONTAL,
    HORIZONTAL_PLUS_DIFFUSE,
    HORIZONTAL_PLUS_VERTICAL,
    OFF,
    VERTICAL,
}
