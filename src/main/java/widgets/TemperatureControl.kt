package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui11.AppText as Text
import controls.TemperatureControlConfig
import kotlin.math.roundToInt

/**
 * A temperature control in the compiled form the settings cards call
 * (app.cooking.ui.AdvancedCardComposable kind 0): the value written out by the config's formatter,
 * with a slider over the values when the control is draggable and minus and plus steps otherwise.
 * Each new value goes to onValueChange; the value that is set (the end of a drag, or a step) also
 * goes to onValueCommit.
 */
object TemperatureControl {
    @JvmStatic
    fun draw(modifier: Modifier, config: TemperatureControlConfig, composer: Composer, changed: Int) =
        app.ui11.composeInline(composer, changed) { Control(modifier, config) }

    @Composable
    private fun Control(modifier: Modifier, config: TemperatureControlConfig) {
        val values = config.values
        val active = config.enabled && !config.disableInteraction
        val start = values.indexOf(config.value).coerceAtLeast(0)
        val index = remember(config.value, values) { mutableIntStateOf(start) }
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = config.formatter(values.getOrNull(index.intValue)).toString())
            if (config.draggable) {
                Slider(
                    value = index.intValue.toFloat(),
                    onValueChange = {
                        index.intValue = it.roundToInt()
                        config.onValueChange(values.getOrNull(index.intValue))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = active && values.size > 1,
                    valueRange = 0f..(values.size - 1).coerceAtLeast(1).toFloat(),
                    steps = (values.size - 2).coerceAtLeast(0),
                    onValueChangeFinished = { config.onValueCommit(values.getOrNull(index.intValue)) },
                )
            } else {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = { step(config, index.intValue - 1)?.let { index.intValue = it } }, enabled = active && index.intValue > 0) {
                        Text(text = "-")
                    }
                    TextButton(onClick = { step(config, index.intValue + 1)?.let { index.intValue = it } }, enabled = active && index.intValue < values.lastIndex) {
                        Text(text = "+")
                    }
                }
            }
        }
    }

    /** Moves to the value at [target] when there is one: tells both callbacks and gives the new index. */
    private fun step(config: TemperatureControlConfig, target: Int): Int? {
        val value = config.values.getOrNull(target) ?: return null
        config.onValueChange(value)
        config.onValueCommit(value)
        return target
    }
}
