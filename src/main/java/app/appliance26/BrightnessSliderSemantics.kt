/*
 * Builds the brightness slider's accessibility semantics: a spoken header, the current
 * whole-number level, the range as discrete steps, and a set-progress action for accessibility
 * services. The action writes the shared sliderState and reports through onValueChange, so the
 * visible slider and the caller stay in step with what was announced.
 */
package app.appliance26

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import kotlin.math.roundToInt

// Applied through clearAndSetSemantics on the brightness slider.
private class BrightnessSliderSemantics(
    private val languageService: LabelResolver,
    private val viewState: OvenDisplayBrightnessViewState,
    private val onValueChange: (Float) -> Unit,
    private val sliderState: MutableFloatState
) : ((SemanticsPropertyReceiver) -> Unit) {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription =
            languageService.getString(
                Keys.of("BrightnessLevel_Header")
            )

        // The requested value is rounded to a whole level and then clamped into the view state's
        // range. For example, with a range of 1..5, 3.6 becomes 4 and 7.2 becomes 5.
        semantics.setProgress {
            val targetDisplayBrightness =
                (it.roundToInt())
                    .toFloat()
                    .coerceIn(
                        viewState.range.first.toFloat(),
                        viewState.range.last.toFloat()
                    )

            // Returning false tells the accessibility service that nothing changed, and
            // onValueChange is not called for a value already shown.
            if (targetDisplayBrightness == sliderState.floatValue) return@setProgress false

            sliderState.floatValue = targetDisplayBrightness
            onValueChange(targetDisplayBrightness)

            return@setProgress true
        }

        // The steps count excludes both ends of the range, so a range of 1..5 gives 3 steps, for
        // the levels 2, 3 and 4.
        semantics.progressBarRangeInfo =
            ProgressBarRangeInfo(
                current = sliderState.floatValue,
                range = viewState.range.first.toFloat()..viewState.range.last.toFloat(),
                steps = viewState.range.count() - 2
            )

        semantics.stateDescription =
            sliderState.floatValue.toInt().toString()
    }
}
