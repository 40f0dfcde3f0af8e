package app.care2

import app.ui11.AppText
import app.ui11.ApplianceFields
import componentvalue.OptionKey

/** Whether the components an appliance reported are enough to show it: they hold its state and its remote control setting. */
fun AppText.validate(components: Map<String, Any>): Boolean =
    ApplianceFields.getComponent(components, OptionKey.ApplianceState) != null &&
        ApplianceFields.getComponent(components, OptionKey.RemoteControl) != null
