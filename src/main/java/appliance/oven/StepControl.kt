package appliance.oven

import app.connectivity2.LabelResolver

/**
 * A setting of a recipe step whose text does not need a label resolver (a program title, a
 * roasting jack level); as an [ApplianceDisplay] its text is [getDisplayText].
 */
interface StepControl : ApplianceDisplay {
    fun getDisplayText(resolver: LabelResolver?, dark: Boolean): String

    override fun formatText(resolver: LabelResolver, uppercase: Boolean): String = getDisplayText(resolver, uppercase)
}
