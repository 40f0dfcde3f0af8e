package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import datepicker.ComposeUtils
import kotlin.math.roundToInt

/** Sizes of the control cards' parts. */
object Dimens {
    val ICON_SIZE: Dp = 24.dp
}

/**
 * The header switch of a control card: on when [switchState]; the card's body shows unless
 * [minimized]; its slider or buttons are usable when [isExpanded]; a change calls [onSwitchChange].
 */
class PanelConfig(
    val minimized: Boolean,
    val switchState: Boolean,
    val isExpanded: Boolean,
    val onSwitchChange: (Boolean) -> Unit,
)

/** The header switch of a control card (see [PanelConfig]). */
fun ComposeUtils.createPanel(
    minimized: Boolean,
    switchState: Boolean,
    isExpanded: Boolean,
    onSwitchChange: (Boolean) -> Unit,
): PanelConfig = PanelConfig(minimized, switchState, isExpanded, onSwitchChange)

/** A slider's value [value] in the range [valueGradientStart]..[valueGradientEnd], with [steps] stops between the ends. */
data class ColorValue(
    val value: Float,
    val valueGradientStart: Float = 0f,
    val valueGradientEnd: Float,
    val steps: Int = 0,
)

/**
 * The slider of a control card: its value and range, a [suffix] after the value, names and
 * descriptions of the stops (by position), and the change handler.
 */
class SliderConfig(
    val sliderValue: ColorValue,
    val suffix: String = "",
    val maxIndex: Int = 0,
    val stepNames: List<String> = emptyList(),
    val stepDescriptions: List<String> = emptyList(),
    val isSliderEnabled: Boolean = true,
    val customOnValueChange: (Float) -> Unit,
)

/** An image button: [iconRes] drawn at [size], chosen by its [id]. */
data class ImageItem(val iconRes: Int, val size: Dp, val id: String)

/** The image buttons of a control card. */
data class ImageItems(val items: List<ImageItem>)

/** A text button: [text], chosen by its [id]. */
data class TextItem(val text: String, val id: String)

/** The text buttons of a control card. */
data class TextItems(val items: List<TextItem>)

/**
 * The buttons of a control card (image or text buttons), the id chosen at first, the change
 * handler, and names and descriptions by button id.
 */
class ButtonsConfig(
    val imageItems: ImageItems? = null,
    val textItems: TextItems? = null,
    val defaultValue: String,
    val customOnValueChange: (String) -> Unit,
    val names: Map<String, String> = emptyMap(),
    val namesDescriptions: Map<String, String> = emptyMap(),
)

/** A control card: [title], an optional [description], the header switch of [panel], and a slider or buttons below. */
@Composable
fun ControlCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    panel: PanelConfig?,
    slider: SliderConfig? = null,
    buttons: ButtonsConfig? = null,
) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = title, style = MaterialTheme.typography.titleMedium)
                    if (!description.isNullOrEmpty()) {
                        Text(text = description, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                if (panel != null) {
                    Switch(checked = panel.switchState, onCheckedChange = panel.onSwitchChange)
                }
            }
            if (panel?.minimized != true) {
                val enabled = panel?.isExpanded ?: true
                slider?.let { SliderRow(it, enabled) }
                buttons?.let { ButtonsRow(it, enabled) }
            }
        }
    }
}

@Composable
private fun SliderRow(slider: SliderConfig, enabled: Boolean) {
    val value = slider.sliderValue
    Text(text = "${value.value.roundToInt()}${slider.suffix}", style = MaterialTheme.typography.bodyMedium)
    Slider(
        value = value.value,
        onValueChange = slider.customOnValueChange,
        enabled = enabled && slider.isSliderEnabled,
        valueRange = value.valueGradientStart..value.valueGradientEnd,
        steps = value.steps,
    )
    val range = value.valueGradientEnd - value.valueGradientStart
    if (range > 0f) {
        val stops = value.steps + 1
        val index = (((value.value - value.valueGradientStart) / range) * stops).roundToInt().coerceIn(0, stops)
        slider.stepNames.getOrNull(index)?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        slider.stepDescriptions.getOrNull(index)?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
    }
}

@Composable
private fun ButtonsRow(buttons: ButtonsConfig, enabled: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        buttons.imageItems?.items?.forEach { item ->
            FilterChip(
                selected = item.id == buttons.defaultValue,
                onClick = { buttons.customOnValueChange(item.id) },
                enabled = enabled,
                label = { Text(text = buttons.names[item.id] ?: "") },
                leadingIcon = {
                    Image(painter = painterResource(item.iconRes), contentDescription = null, modifier = Modifier.size(item.size))
                },
            )
        }
        buttons.textItems?.items?.forEach { item ->
            FilterChip(
                selected = item.id == buttons.defaultValue,
                onClick = { buttons.customOnValueChange(item.id) },
                enabled = enabled,
                label = { Text(text = item.text) },
            )
        }
    }
    buttons.namesDescriptions[buttons.defaultValue]?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
}
