package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** A slider's set-up: its starting [value], its range ([min] to [max]) and its number of [steps] between the ends. */
data class SliderConfig(val value: Float, val min: Float, val max: Float, val steps: Int)

/** What the slider playground shows: the slider's set-up, its value and the texts around it. */
data class SliderPlaygroundState(
    val config: SliderConfig,
    val value: Float,
    val label: String,
    val isDisabled: Boolean,
    val showLabel: Boolean,
    val showValue: Boolean,
    val minText: String,
    val valueText: String,
    val maxText: String,
    val stepText: String,
    val selectedIndex: Int,
)

/**
 * The slider playground: a slider over the positions of [values] (set up by [sliderConfig]), the
 * value it picks, and a switch that lays it out right to left ([isRtl]).
 */
@Composable
fun SliderPlayground(
    navController: NavController,
    isRtl: MutableState<Boolean>,
    playgroundState: MutableState<SliderPlaygroundState>,
    sliderConfig: SliderConfig,
    values: IntArray,
) {
    val state = playgroundState.value
    val position = if (state.config == sliderConfig) state.value else sliderConfig.value
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { navController.popBackStack() }) { Text("<") }
        val index = position.toInt().coerceIn(0, (values.size - 1).coerceAtLeast(0))
        Text(text = values.getOrNull(index)?.toString() ?: "")
        Slider(
            value = position,
            onValueChange = { newValue ->
                val newIndex = newValue.toInt().coerceIn(0, (values.size - 1).coerceAtLeast(0))
                playgroundState.value = state.copy(
                    config = sliderConfig,
                    value = newValue,
                    valueText = values.getOrNull(newIndex)?.toString() ?: "",
                    selectedIndex = newIndex,
                )
            },
            valueRange = sliderConfig.min..sliderConfig.max,
            steps = sliderConfig.steps,
            enabled = !state.isDisabled,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "RTL", modifier = Modifier.weight(1f))
            Switch(checked = isRtl.value, onCheckedChange = { isRtl.value = it })
        }
    }
}
