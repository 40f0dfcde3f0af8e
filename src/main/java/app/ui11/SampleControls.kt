package app.ui11

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.slider.SliderRange
import app.progress.MaterialTheme as ContentColor

/** A slider over [range]'s levels; [readOnly] shows it without taking changes. */
@Composable
fun LevelSlider(modifier: Modifier = Modifier, range: SliderRange, readOnly: Boolean, onValueChange: (Float) -> Unit) {
    Slider(
        value = range.value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = !readOnly,
        valueRange = range.min..maxOf(range.min, range.max),
        steps = range.steps,
    )
}

/** The primary content of a section. */
@Composable
fun PrimaryContent(content: String) {
    Text(text = content, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(horizontal = 16.dp))
}

/** The secondary content of a section. */
@Composable
fun SecondaryContent(content: String) {
    Text(text = content, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp))
}

/** A separator line in the colour of what it is drawn on. */
@Composable
fun SeparatorLine(modifier: Modifier = Modifier, color: ContentColor) {
    val lineColor = when (color) {
        ContentColor.OnSurface -> MaterialTheme.colorScheme.outlineVariant
        ContentColor.OnBackground -> MaterialTheme.colorScheme.outline
    }
    HorizontalDivider(modifier = modifier, color = lineColor)
}
