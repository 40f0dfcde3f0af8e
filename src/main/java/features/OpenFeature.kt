package features

import app.appliance32.ApplianceIdCommand
import app.webshop.Feature

/** Asks to open the [feature] (a webshop page) for the appliance [applianceId]. */
data class OpenFeature(
    override val applianceId: String,
    val feature: Feature,
) : ApplianceIdCommand()
