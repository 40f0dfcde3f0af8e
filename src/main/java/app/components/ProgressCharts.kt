package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chart.GraphRange
import app.ui11.composeInline
import theme.AppTheme

/** Progress charts of the hand-compiled screens, in the compiled form (Composer, changed flags, defaults mask). */
object ProgressCharts {
    /**
     * One bar per value of [values] (numbers), each as high as its share of [maxValue]; the bar at
     * [selectedIndex] (-1: none) is drawn in [color], the others dimmed. With [showLabels] each bar
     * has its value's label ([formatter] then [suffix]) above it. A tap on the chart runs [onClick].
     * [range] is the period the values cover. Defaults mask bit 5 leaves [color] unset (the theme's
     * accent); a colour of 0 is unset as well.
     */
    @JvmStatic
    fun progressChart(
        modifier: Modifier, values: List<*>, maxValue: Float, range: GraphRange, selectedIndex: Int, color: Long,
        showLabels: Boolean, suffix: String, formatter: (Float) -> String, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val points = values.map { (it as? Number)?.toFloat() ?: 0f }
        composeInline(composer, changed) {
            val barColor = if (defaults and 32 != 0 || color == 0L) AppTheme.colors().accent else Color(color.toULong())
            Row(
                modifier = modifier.clickable(onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                points.forEachIndexed { index, value ->
                    val share = if (maxValue > 0f) (value / maxValue).coerceIn(0f, 1f) else 0f
                    val highlighted = selectedIndex == -1 || selectedIndex == index
                    Column(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Bottom,
                    ) {
                        if (showLabels) {
                            Text(formatter(value) + suffix, style = MaterialTheme.typography.labelSmall)
                        }
                        Box(
                            Modifier
                                .padding(top = 2.dp)
                                .fillMaxWidth()
                                .fillMaxHeight(share)
                                .background(if (highlighted) barColor else barColor.copy(alpha = 0.38f)),
                        )
                    }
                }
            }
        }
    }
}
