package app.care.settings

import app.appliance.settings.Setting

/** The sets of settings that care cards match selections against. */
object CareSettingSets {
    /** The drying settings: a washer-dryer selection with one of them runs in dry mode. */
    val dryModeSettings: Set<Setting> = setOf(Setting.DryingTime, Setting.DryMode)

    /** The wet settings: a selection with one of them runs in wet mode. */
    val wetModeSettings: Set<Setting> = setOf(Setting.WetMode)

    /** The settings that a care card's table leaves out. */
    val hiddenSettings: Set<Setting?> = emptySet()
}
