package app.brightness

/**
 * Hood settings that the app sends as commands. The command id is the name under which the hood
 * reports the setting as a metric (see hood/state/HoodStateMapper.kt), as for [HoodCapabilityKey].
 */
enum class HoodSettingKey(private val id: String) {
    HOOD_FILTER_CHARC_ENABLE("hoodFilterCharcEnable");

    /** The command id. */
    fun value(): String = id

    /** The command id (the name some callers read it under). */
    fun key(): String = id
}
