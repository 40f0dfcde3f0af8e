package controls

/** The state of a control of an appliance screen, with the entries its callers name (CYCLE.md ruling 2). */
enum class ControlState {
    DISABLED,
}
