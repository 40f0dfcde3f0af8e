package appliance.programs

import app.oven.entity.Program
import appliance.oven.CookingItem

/** The program kind of this oven program, as the program lists read it. */
internal val Program.type: CookingItem
    get() = program

/**
 * Where this group stands on its screen: groups follow the order of their [ApplianceSection]
 * (category); a group without one goes last.
 */
internal val app.viewmapper.ProgramGroup.order: Int
    get() = category?.ordinal ?: Int.MAX_VALUE

/** The key of this setting, by which the settings screens order their rows. */
internal fun app.settings.SettingOption.setting(): app.settings.SettingKey = key
