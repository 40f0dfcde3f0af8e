package app.screens2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.animation2.ColorValue
import app.button.ButtonStyle
import theme.AppTheme
import components.AppButton as DsAppButton

// The design-system pieces RoutineScreens.kt draws, under the names and parameters it gives them.

/** A button labelled [text] in [style]; [selected] marks it as the current choice (drawn as important). */
@Composable
fun Button(
    text: String,
    modifier: Modifier = Modifier,
    style: ButtonStyle,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    DsAppButton(modifier = modifier, text = text, style = style, enabled = enabled, important = selected, onClick = onClick)
}

/** A slider's position ([value]) on the range 0 to [max], with [steps] stops between the ends. */
class SliderConfig(val value: Float, val max: Float, val steps: Int)

/** A slider drawn as [config] says; each move hands the new position to [onValueChange]. */
@Composable
fun Slider(config: SliderConfig, showTicks: Boolean, onValueChange: (Float) -> Unit) {
    Slider(
        value = config.value,
        onValueChange = onValueChange,
        valueRange = 0f..config.max.coerceAtLeast(0f),
        steps = if (showTicks || config.steps > 0) config.steps else 0,
    )
}

/** One choice of a toggle selector: its [key] (what is reported when chosen) and its [label]. */
class ToggleOption(val key: String, val label: String)

/** The choices of a toggle selector, in order. */
class ToggleOptions(val options: List<ToggleOption>)

/** A toggle selector: its [options], the key of the [selected] one and the callback that takes the key chosen. */
class ToggleSelector(val options: ToggleOptions, val selected: String, val onSelected: (String) -> Unit)

/** A settings row: its [title] in [color]'s text colour over the [selector]'s choices, one chip each. */
@Composable
fun SettingRow(modifier: Modifier = Modifier, title: String, color: ColorValue, selector: ToggleSelector) {
    val textColor = when (color) {
        ColorValue.OnSurface -> AppTheme.colors.onSurface
    }
    Column(modifier.fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.titleMedium, color = textColor)
        Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            selector.options.options.forEach { option ->
                FilterChip(
                    selected = option.key == selector.selected,
                    onClick = { selector.onSelected(option.key) },
                    label = { Text(option.label) },
                )
            }
        }
    }
}

/** The kinds of dialog the routine screens show. */
enum class DialogType {
    Default,
}

/** The look of a dialog: its [type]. */
class DialogStyle(val type: DialogType)

/** A dialog in [style] around [content]; it closes through what its content does, not by tapping outside. */
@Composable
fun AlertDialog(style: DialogStyle, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = {}) {
        androidx.compose.material3.Surface(shape = MaterialTheme.shapes.large) { content() }
    }
}

/**
 * The body of the routine screens' information dialog: the picture [titleRes], the [headerText]
 * and [bodyText], and the button [buttonText], which calls [onClick] while [onDismiss] allows it.
 * [isRemoteControllable] leaves the body as it is.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun InfoDialogBody(
    headerText: String,
    bodyText: String,
    isRemoteControllable: Boolean,
    buttonText: String,
    titleRes: Int,
    onDismiss: Boolean,
    onClick: () -> Unit,
) {
    Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (titleRes != 0) Image(painterResource(titleRes), contentDescription = null)
        Text(headerText, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(bodyText, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
        DsAppButton(modifier = Modifier.padding(top = 16.dp), text = buttonText, enabled = onDismiss, onClick = onClick)
    }
}
