package chart

import androidx.compose.runtime.MutableState
import app.brightness.BrightnessLevel
import app.brightness.ColorTemperature
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the selected colour of each brightness level in line with [colorPair]: the level of the
 * pair gets the index of its temperature (warm 0, cool 1, neutral 2), the other levels none (-1).
 */
class ColorTemperatureSync(
    private val colorPair: Pair<BrightnessLevel, ColorTemperature>,
    private val minimumIndex: MutableState<Int>,
    private val mediumIndex: MutableState<Int>,
    private val maximumIndex: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = when (colorPair.second) {
            ColorTemperature.WARM -> 0
            ColorTemperature.COOL -> 1
            ColorTemperature.NEUTRAL -> 2
            else -> -1
        }
        minimumIndex.value = if (colorPair.first == BrightnessLevel.MINIMUM) index else -1
        mediumIndex.value = if (colorPair.first == BrightnessLevel.MEDIUM) index else -1
        maximumIndex.value = if (colorPair.first == BrightnessLevel.MAXIMUM) index else -1
    }
}
