package cycle

/**
 * The load-weight settings that an appliance's optisense weight capability selects, by [value].
 * Only [UNAVAILABLE] is named by the code; its value is its position (placeholder: no file gives
 * the settings).
 */
enum class ProgramSetting(val value: Int) {
    UNAVAILABLE(0),
}
