package app.drying

/** The washer programs the option summary names; the wire id is the name as spelled. */
enum class WasherProgram {
    ElnetoRinse,
    SpinPrDrainSpin;

    fun id(): String = name
}
