package hoodmodes

/** The hood's mode, with the entries its callers name (CYCLE.md ruling 2). */
enum class HoodMode {
    ODOR,
}
