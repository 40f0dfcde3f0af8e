package app.coldstorage

/** A temperature preset a fridge drawer can be set to (the presets and the custom setting). */
typealias DrawerSetting = TemperatureSetting
