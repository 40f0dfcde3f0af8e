package app.brightness

/**
 * Light modes of a hood that the app can switch on by command. [id] is the command key: the
 * hood property that the matching [HoodSetting] names.
 */
enum class LightMode(private val setting: HoodSetting) {
    HUMAN_CENTRIC_LIGHT(HoodSetting.HUMAN_CENTRIC_LIGHT);

    fun id(): String = setting.key
}
