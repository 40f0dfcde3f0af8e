package app.checkout.models

import app.api.Keys
import app.api.TextKey
import app.internal.OptionSource
import componentvalue.OptionKey

/** The option texts of an appliance of kind [kind]: found by the option's wire name. */
class PreferencesStore(val kind: Int) : OptionSource {
    override fun getComponentName(component: OptionKey): String? = "icon" + component.name

    override fun getTitle(component: OptionKey): TextKey? = Keys.keyOf(component.key)

    override fun getDescription(component: OptionKey): TextKey? = Keys.keyOf(component.key + "_Description")
}
