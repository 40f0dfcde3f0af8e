package app.elneto

import commands.CommandEntry
import componentvalue.OptionKey
import language.LanguageService

/**
 * A toggle setting in the shape the soft plus container gives it: visible and enabled flags, and
 * the command that turns it on or off (null when the appliance offers no such option).
 */
interface ApplianceSettingsItem2 {
    val componentName: OptionKey

    val resource: LocalizedLabels

    val connectivityService: LanguageService

    fun isVisible(): Boolean

    fun isEnabled(): Boolean

    fun action(enabled: Boolean): CommandEntry?
}
