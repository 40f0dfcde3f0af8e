package app.settings

/**
 * The key of an appliance setting or capability, as its component key string (the order
 * functions compare it with `OptionKey.key()`).
 */
typealias SettingKey = String
