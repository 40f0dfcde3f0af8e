/*
 * Holds the drain instructions shown for a dehumidifier: an image reference, an optional body text
 * key that defaults to a drain-instructions key, and a list of steps. Equality and hashing compare
 * all three values, so two instances built from the defaults are equal.
 */
package wellbeing

import app.api.Keys
import app.api.TextKey

class WellbeingDehumidifierDrainInstructions(val drainingMaintenanceImage: String = "", val drainInstructionsBodyText: TextKey? = Keys.keyOf("DrainInstructions_Dehum_Body"), val steps: List<Any> = emptyList()) {

    override fun toString(): String {
        return "WellbeingDehumidifierDrainInstructions(drainingMaintenanceImage=" + drainingMaintenanceImage + ", drainInstructionsBodyText=" + drainInstructionsBodyText + ", steps=" + steps + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is WellbeingDehumidifierDrainInstructions)) {
            return false
        }
        return drainingMaintenanceImage == other.drainingMaintenanceImage && drainInstructionsBodyText == other.drainInstructionsBodyText && steps == other.steps
    }

    override fun hashCode(): Int {
        // The hash is (image hash × 31 + body hash) × 31 + steps hash, with a null body counting
        // as 0.
        return steps.hashCode() + (((drainInstructionsBodyText?.hashCode() ?: 0) + (drainingMaintenanceImage.hashCode() * 31)) * 31)
    }
}
