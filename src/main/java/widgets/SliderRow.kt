/*
 * Draws a titled slider row driven by the config; with no value, the row shows no number and a
 * disabled slider at 0.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import inputs.SliderConfig
import kotlin.math.roundToInt

/** A titled slider row: [title], the value of [config] with its unit, and the slider, usable unless [disabled] or the config is. */
@Composable
fun SliderRow(modifier: Modifier = Modifier, title: String, disabled: Boolean, config: SliderConfig) {
    val range = config.value
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = title, style = MaterialTheme.typography.titleSmall)
        if (range != null) {
            // The value is rounded for display, so 37.6 with unit "°C" shows "38°C"; a null unit
            // adds nothing.
            Text(text = "${range.value.roundToInt()}${config.unit.orEmpty()}", style = MaterialTheme.typography.bodyMedium)
        }
        // A range whose max is not above its min falls back to 0..1, and negative steps become 0,
        // so the slider never gets an empty or inverted range.
        Slider(
            value = range?.value ?: 0f,
            onValueChange = config.onValueChange,
            valueRange = if (range != null && range.max > range.min) range.min..range.max else 0f..1f,
            steps = range?.steps?.coerceAtLeast(0) ?: 0,
            enabled = !disabled && !config.disabled && range != null,
        )
    }
}
