package hoodmodes

/** The hood's mode, with the entries its callers name. */
enum class HoodMode {
    ODOR,
}
