package chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brightness.BrightnessLevel
import app.brightness.ColorTemperature
import app.ui11.emptyChartData
import app.ui11.toTemperature

/**
 * The colour selector of a light: one pie of three colours per brightness level, side by side in
 * the space given, the selected colour of each level from its index state. A tap selects the
 * colour and hands the (level, temperature) pair to [onClick] while [enabled].
 */
@Composable
fun ColorTemperatureContent(
    colorPair: Pair<BrightnessLevel, ColorTemperature>,
    enabled: Boolean,
    onClick: (Any) -> Unit,
    minimumIndex: MutableState<Int>,
    mediumIndex: MutableState<Int>,
    maximumIndex: MutableState<Int>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val levels = listOf(
        BrightnessLevel.MINIMUM to minimumIndex,
        BrightnessLevel.MEDIUM to mediumIndex,
        BrightnessLevel.MAXIMUM to maximumIndex,
    )
    val size = maxWidth / 4
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        for ((level, index) in levels) {
            PieChart.PieChartContent(
                modifier = Modifier,
                data = emptyChartData(level),
                width = size,
                height = size,
                stroke = 8.dp,
                multiSelect = false,
                enabled = enabled,
                selectedIndex = index.value,
                onSelect = { selected ->
                    for ((_, other) in levels) other.value = -1
                    index.value = selected
                    onClick(level to toTemperature(selected))
                },
            )
        }
    }
}
