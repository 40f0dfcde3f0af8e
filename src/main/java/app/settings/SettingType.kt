package app.settings

import componentvalue.OptionKey

/** What a setting of an appliance sets: the capability it stands for ([capabilityKey]). */
enum class SettingType(private val option: OptionKey) {
    Program(OptionKey.Program);

    /** The key of the appliance capability this setting sets. */
    fun capabilityKey(): String = option.key
}
