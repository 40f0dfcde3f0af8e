package app.fan.model

/** The fan's settings that its screens write, each under its [key] on the appliance. */
enum class FanSettingKey(private val key: String) {
    TARGET_DURATION("targetDuration");

    fun key(): String = key
}
