package app.drying

/** The washer programs the option summary names; the wire id is the name as spelled (CYCLE.md ruling 2). */
enum class WasherProgram {
    ElnetoRinse,
    SpinPrDrainSpin;

    fun id(): String = name
}
