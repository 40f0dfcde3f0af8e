package alerts

import app.api.TextKey
import componentvalue.OptionKey

/** The icon and texts of an appliance option (null where the option has none). */
interface OptionTextProvider {
    fun getIconKey(component: OptionKey): String?

    fun getTitle(component: OptionKey): TextKey?

    fun getDescription(component: OptionKey): TextKey?
}
