package helpers

import app.internal.MelroZaModel
import options.ApplianceOption
import options.ApplianceOption2
import viewmapper.ApplianceCardItem

/** The option as a row of the appliance's option card: the appliance's text for it and its value. */
fun ApplianceOption.toApplianceUI(status: MelroZaModel): ApplianceCardItem =
    ApplianceCardItem(status.getOptionText(this), value.orEmpty(), this, -1)

/** The rows the option shows for the appliance: its card row (an option of a list) or its value. */
fun ApplianceOption2.check(status: MelroZaModel): List<Any?> = when (this) {
    is ApplianceOption -> listOf(toApplianceUI(status))
    else -> listOf(ApplianceCardItem(key, value?.toString().orEmpty(), this, -1))
}
