package cycle

/**
 * The sub-phase a washing or drying cycle is in, as the appliance reports it in its cycle
 * sub-phase capability; [key] is the reported value, which is the entry's name. UNAVAILABLE stands
 * for a sub-phase not reported or not known.
 */
enum class CycleSubPhase {
    SAFETY_COOL_DOWN,
    RINSEHOLD,
    ADDGARMENT,
    UNAVAILABLE;

    /** The value of the cycle sub-phase capability for this sub-phase. */
    val key: String get() = name
}
