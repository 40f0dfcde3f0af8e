package state

/**
 * The class of an error an appliance reports, as the error switch maps of app.mapping3
 * (ErrorSwitchMapA, ErrorSwitchMapC, ErrorSwitchMapD) tell it apart: they single out ERROR.
 */
enum class EErrorClassName {
    ERROR,
}
