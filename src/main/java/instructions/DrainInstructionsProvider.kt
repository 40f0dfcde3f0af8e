package instructions

import app.appliance.model.Appliance
import app.dehumidifier.DrainSetBuilder
import oneapp.border.Brand2
import wellbeing.DrainMode
import wellbeing.WellbeingDehumidifierDrainInstructions2

/** The drain instructions of the dehumidifiers, built by [builder] for the appliance's line and brand. */
class DrainInstructionsProvider(private val builder: DrainSetBuilder = DrainSetBuilder()) {
    /**
     * The instructions for draining [appliance] in [target] mode; [languageCode] is the user's
     * language (the step texts come already localized). The brand is the appliance's, by name
     * (the first brand where it names none).
     */
    fun getInstructions(appliance: Appliance, languageCode: String, target: DrainMode): WellbeingDehumidifierDrainInstructions2 {
        val brandName = appliance.info?.brand
        val brand = Brand2.entries.firstOrNull { it.name.equals(brandName, ignoreCase = true) } ?: Brand2.entries.first()
        return WellbeingDehumidifierDrainInstructions2.of(builder.buildDrainHighlight(appliance, brand, target))
    }
}
