package app.screens2

import app.api.Keys
import app.api.TextKey
import app.internal.OptionSource
import componentvalue.OptionKey

/** The option texts of a washing machine (kind [kind]): found by the option's wire name. */
class ApplianceOptionAdapter(val kind: Int) : OptionSource {
    override fun getComponentName(component: OptionKey): String? = "icon" + component.name

    override fun getTitle(component: OptionKey): TextKey? = Keys.keyOf(component.key)

    override fun getDescription(component: OptionKey): TextKey? = Keys.keyOf(component.key + "_Description")
}
