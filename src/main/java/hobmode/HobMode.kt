package hobmode

/**
 * The modes of a hob, as the `when` over them in the program names them (app/hob/HobModeSwitchMap):
 * four numbered modes and UNKNOWN for a value the app does not know.
 */
enum class HobMode {
    H1,
    H2,
    H3,
    H4,
    UNKNOWN,
}
