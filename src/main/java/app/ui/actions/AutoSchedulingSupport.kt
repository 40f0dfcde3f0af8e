package app.ui.actions

import adapters.ComposeBridge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.device.TimeFormatter
import app.graph.ChartPoint
import app.remote.LightScheduleEntry
import app.remote.LightSetting
import app.remote.MainViewModel
import app.ui11.ColorUtils
import app.ui11.composeInline
import java.time.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** A column's measure policy in compiled form (the imported library function takes no composer). */
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int,
): MeasurePolicy = ComposeBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)

/** A composable lambda kept in the composition, in compiled form (the imported library function takes no composer). */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    composableLambda(composer, key, tracked, block)

/** The clock time [time] ("H:mm:ss") of today; null when it is no such time. */
fun TimeFormatter.parse(time: String): LocalDateTime? =
    runCatching { LocalTime.parse(time, DateTimeFormatter.ofPattern("H:mm:ss")).atDate(LocalDate.now()).toKotlinLocalDateTime() }.getOrNull()

/**
 * The clock times ("HH:00") that the light schedule's entry [index] runs from and to: its own hour
 * to the next entry's (the last entry runs to the first one's, the next day).
 */
fun MainViewModel.timeRangeFor(index: Int): Pair<String, String> {
    val schedule = state.lightSelection.schedule
    val entry = schedule.getOrNull(index) ?: return Pair("", "")
    val next = schedule[(index + 1) % schedule.size]
    return Pair("%02d:00".format(entry.hour), "%02d:00".format(next.hour))
}

/** The picked manual light setting (kind 0): the pair (colour temperature, brightness level) becomes the current one. */
class SettingChangeLambda(@JvmField val kind: Int, @JvmField val viewModel: MainViewModel) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val setting = value as? Pair<LightSetting, LightSetting> ?: return
        viewModel.updateState { it.copy(lightSelection = it.lightSelection.copy(currentSetting = setting)) }
    }
}

/** A tap on a schedule row (kind 0): its entry becomes the picked one. */
class ScheduleItemLambda(
    @JvmField val kind: Int,
    @JvmField val viewModel: MainViewModel,
    @JvmField val entry: IndexedValue<LightScheduleEntry>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.updateState { it.copy(lightSelection = it.lightSelection.copy(selectedIndex = entry.index)) }
    }
}

/**
 * The schedule's chart (kind 0): one bar per point, as high as its value's share of 100, in the
 * point's colour, its label under it; [spacing] dp between the bars.
 */
class ScheduleChartLambda(
    @JvmField val spacing: Float,
    @JvmField val kind: Int,
    @JvmField val points: List<ChartPoint>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Row(
                Modifier.fillMaxWidth().height(160.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                points.forEach { point ->
                    Column(Modifier.weight(1f).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom) {
                        Box(Modifier.weight(1f, fill = true).fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
                            Box(Modifier.fillMaxWidth().fillMaxHeight((point.value / 100f).coerceIn(0f, 1f)).background(ColorUtils.toColor(point.color)))
                        }
                        Text(point.label, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}
