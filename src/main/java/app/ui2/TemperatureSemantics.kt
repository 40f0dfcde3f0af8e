/*
 * Builds the screen-reader label for a temperature stepper button from its state and writes it
 * into the semantics receiver. Cases are tried in order: a power-off text, then a minimum or
 * maximum description at the range edge, then a format filled with the snapped next value, and
 * otherwise an empty string.
 */
package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.stepper.StepperData
import androidx.compose.ui.semantics.contentDescription

// Sets the accessibility description of a temperature stepper button; variant 0 is decrease, any other is increase.
class TemperatureSemantics(
    @JvmField val temperatureState: StepperData.TemperatureStepperData,
    @JvmField val languageService: LabelResolver,
    @JvmField val variant: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Both formats are null when contentDescriptions is null, so the step cases fall through
        // to the empty label.
        val increaseFormat = temperatureState.contentDescriptions?.increaseDescription
        val decreaseFormat = temperatureState.contentDescriptions?.decreaseDescription
        val s = when (variant) {
            // At the first valid value the minimum description wins even if canDecrease is true,
            // and first() throws on an empty validValues.
            0 -> when {
                temperatureState.isPowerOff -> ResourceStrings.resolve(Keys.fromName("alttext_DecreaseTemp"))
                (temperatureState.value == temperatureState.validValues.first()) && temperatureState.contentDescriptions?.minimumDescription != null -> ResourceStrings.resolve(temperatureState.contentDescriptions!!.minimumDescription!!)
                temperatureState.canDecrease && decreaseFormat != null -> {
                    // At value 20 the candidate is 19, and what snapToValidValue returns, not 20,
                    // is inserted into decreaseFormat.
                    val nextValue = temperatureState.value - 1
                    val modifiedNextValue = temperatureState.snapToValidValue(nextValue)
                    languageService.getFormattedString(decreaseFormat, modifiedNextValue.toString())
                }
                else -> ""
            }
            else -> when {
                temperatureState.isPowerOff -> ResourceStrings.resolve(Keys.fromName("alttext_IncreaseTemp"))
                (temperatureState.value == temperatureState.validValues.last()) && temperatureState.contentDescriptions?.maximumDescription != null -> ResourceStrings.resolve(temperatureState.contentDescriptions!!.maximumDescription!!)
                temperatureState.canIncrease && increaseFormat != null -> {
                    // Mirrors the decrease path, so value 20 gives candidate 21 before snapping.
                    val nextValue = temperatureState.value + 1
                    val modifiedNextValue = temperatureState.snapToValidValue(nextValue)
                    languageService.getFormattedString(increaseFormat, modifiedNextValue.toString())
                }
                else -> ""
            }
        }
        // Assigned in every case, so when no case matches the description becomes the empty
        // string.
        p1.contentDescription = s
    }
}
