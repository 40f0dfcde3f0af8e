package app.support

import app.appliance.model.ApplianceType
import app.appliance.texts.ApplianceTexts

object GlobalTexts {
    private val texts = ApplianceTexts(ApplianceType.Unsupported, "")

    /** The program texts that hold for every appliance. */
    fun current(): ApplianceTexts = texts
}
