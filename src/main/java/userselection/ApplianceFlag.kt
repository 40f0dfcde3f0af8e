package userselection

import app.appliance.settings.SettingItem
import app.appliance.settings.UserSelection

/**
 * Turns the settings stored with a favorite into the user selections sent to the appliance: each
 * setting gives its selected option and that option's value.
 */
object ApplianceFlag {
    @JvmStatic
    fun toUserSelections(settings: List<*>): List<UserSelection> =
        settings.filterIsInstance<SettingItem>().map { UserSelection(it.selection, it.value) }
}
