package program

/**
 * The phase a washing, drying or dish washing cycle is in, as the appliance reports it in its
 * cycle phase capability; [key] is the reported value, which is the entry's name.
 * UNAVAILABLE stands for a phase not reported or not known.
 */
enum class CyclePhase {
    PREWASH,
    HOTRINSE,
    COLDRINSE,
    EXTRARINSE,
    DISH_DRYING,
    ADO_DRYING,
    DISH_MAINWASH,
    WASH,
    RINSE,
    SPIN,
    DRAIN,
    DRY,
    STEAM,
    COOL,
    ANTICREASE,
    UNAVAILABLE;

    /** The value of the cycle phase capability for this phase. */
    val key: String get() = name
}
