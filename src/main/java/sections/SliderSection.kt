/*
 * Shows a titled slider section. The value, bounds and steps come from the config's range, and the
 * slider's changes go straight to the config's callback, so the shown value only moves if the
 * caller updates the config.
 */
package sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import controls.SliderConfig
import kotlin.math.roundToInt

/** A titled section with the slider of [config]: [title], the value with its unit, and the slider itself. */
@Composable
fun SliderSection(modifier: Modifier = Modifier, title: String, config: SliderConfig) {
    val range = config.range
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = title, style = MaterialTheme.typography.titleSmall)
        // The value is rounded for display, so 21.6 with the unit °C shows 22°C; a null unit adds
        // nothing.
        Text(text = "${range.value.roundToInt()}${config.unit.orEmpty()}", style = MaterialTheme.typography.bodyMedium)
        // Negative steps are coerced to 0, which gives a continuous slider.
        Slider(
            value = range.value,
            onValueChange = config.onValueChange,
            valueRange = range.min..range.max,
            steps = range.steps.coerceAtLeast(0),
        )
    }
}
