package app.navigation

import app.dehumidifier.DehumidifierDrainSet
import app.dehumidifier.DrainSetBuilder
import app.product.ProductLine
import wellbeing.WellbeingDehumidifier

/**
 * The drain texts and tank image of [machine]: the set of its product line (read from its product
 * info) for model [modelNumber]; a machine of no known line gets the empty set, as an unlisted line does.
 */
fun DrainSetBuilder.build(machine: WellbeingDehumidifier, modelNumber: String): DehumidifierDrainSet {
    val line = ProductLine.fromCode(machine.calneTec?.productLine) ?: return DehumidifierDrainSet("", "", "")
    return buildDrainSet(line, modelNumber)
}
