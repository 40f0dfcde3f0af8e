package app.settingsmodel

/** A setting's value. */
class SettingValue(private val value: Any?) {
    fun value(): Any? = value
}

/** A setting and its [current] value. */
class SettingModel(val current: SettingValue)
