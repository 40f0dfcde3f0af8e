package program

/**
 * The sub-phase of a washing cycle, as the appliance reports it in its cycle sub-phase
 * capability; [key] is the reported value, which is the entry's name. UNAVAILABLE stands for a
 * sub-phase not reported or not known.
 */
enum class CycleSubPhase {
    ADDGARMENT,
    RINSEHOLD,
    SAFETY_COOL_DOWN,
    UNAVAILABLE;

    /** The value of the cycle sub-phase capability for this sub-phase. */
    val key: String get() = name
}
