package controls

/** The state of a control of an appliance screen, with the entries its callers name. */
enum class ControlState {
    DISABLED,
}
