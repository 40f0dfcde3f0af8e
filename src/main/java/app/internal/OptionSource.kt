package app.internal

import app.api.TextKey
import componentvalue.OptionKey

/**
 * The texts and icon of an appliance option: its icon name ([getComponentName]), title and
 * description keys. The getOption* members are the same under the names the option detail
 * providers call them by.
 */
interface OptionSource {
    fun getComponentName(component: OptionKey): String?

    fun getTitle(component: OptionKey): TextKey?

    fun getDescription(component: OptionKey): TextKey?

    fun getOptionIcon(option: OptionKey): String? = getComponentName(option)

    fun getOptionTitle(option: OptionKey): TextKey? = getTitle(option)

    fun getOptionDescription(option: OptionKey): TextKey? = getDescription(option)
}
