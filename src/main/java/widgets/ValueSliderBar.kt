package widgets

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import slider.SliderValues

/**
 * The bar of a slider over [values]' bounds; dragging reports each position to [onValueChange]
 * and the end of the drag to [onValueChangeFinished]. [valueText] is what accessibility reads
 * as the current value. Without values the bar stays at the start and cannot be moved.
 */
@Composable
fun ValueSliderBar(
    modifier: Modifier = Modifier,
    values: SliderValues?,
    enabled: Boolean = true,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit = {},
    valueText: String = ""
) {
    // The bar follows the drag itself; new values from state move it back to the reported value.
    val position = remember { mutableFloatStateOf(values?.coercedValue ?: 0f) }
    LaunchedEffect(values) {
        position.floatValue = values?.coercedValue ?: 0f
    }
    Slider(
        value = position.floatValue,
        onValueChange = { value ->
            position.floatValue = value
            onValueChange(value)
        },
        modifier = modifier.semantics { stateDescription = valueText },
        enabled = enabled && values != null,
        valueRange = values?.range ?: 0f..1f,
        onValueChangeFinished = onValueChangeFinished
    )
}
