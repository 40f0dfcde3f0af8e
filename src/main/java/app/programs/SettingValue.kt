package app.programs

/** A program setting's selected value: the one the tree holds in app.appliance.display (its key and its value). */
typealias SettingValue = app.appliance.display.SettingValue
