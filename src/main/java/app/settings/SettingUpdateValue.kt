package app.settings

/** A setting with the value the user gave it, as the settings callbacks receive it. */
typealias SettingUpdateValue = SettingOption
