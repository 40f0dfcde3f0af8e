package app.ac

/** The self clean (or ionizer) mode an air conditioner is asked for. */
enum class SelfCleanMode {
    OFF,
    ON,
}
