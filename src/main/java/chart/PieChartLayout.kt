/*
 * Stacks three PieChartContent rings of shrinking size on one center, one per chart level, each
 * with its own data and selection state. A tap on any ring stores the index in that ring's state
 * and then forwards it to the shared onSelect.
 */
package chart

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chartdata.rememberChartData
import levels.ChartLevel

@Composable
fun BoxWithConstraintsScope.PieChartLayout(
    windowSizeClass: Pair<ChartLevel, *>,
    animated: Boolean,
    onSelect: (Int) -> Unit,
    minSelected: MutableState<Int>,
    medSelected: MutableState<Int>,
    maxSelected: MutableState<Int>
) {
    // With maxWidth 300 dp this gives outer 296, middle 200, inner 100 and stroke 50, so the drawn
    // bands lie roughly 98 to 148, 50 to 100 and 0 to 50 dp from the center.
    val outerSize = maxWidth - 4.dp
    val middleSize = maxWidth / 3 * 2
    val innerSize = maxWidth / 3
    val stroke = maxWidth / 6

    // Progress and alpha keep their defaults, so the slices are opaque with no gaps. Only the ring
    // whose level matches windowSizeClass.first uses single-select.
    PieChart.PieChartContent(
        modifier = Modifier.align(Alignment.Center),
        data = rememberChartData(ChartLevel.MINIMUM),
        width = outerSize,
        height = outerSize,
        stroke = stroke,
        multiSelect = windowSizeClass.first != ChartLevel.MINIMUM,
        enabled = animated,
        selectedIndex = minSelected.value,
        onSelect = remember(onSelect) {
            { index: Int ->
                minSelected.value = index
                // Writing the ring's own state first passes the tapped index back in as
                // selectedIndex on the next recomposition.
                onSelect(index)
            }
        }
    )

    PieChart.PieChartContent(
        modifier = Modifier.align(Alignment.Center),
        data = rememberChartData(ChartLevel.MEDIUM),
        width = middleSize,
        height = middleSize,
        stroke = stroke,
        multiSelect = windowSizeClass.first != ChartLevel.MEDIUM,
        enabled = animated,
        selectedIndex = medSelected.value,
        onSelect = remember(onSelect) {
            { index: Int ->
                medSelected.value = index
                onSelect(index)
            }
        }
    )
    PieChart.PieChartContent(
        modifier = Modifier.align(Alignment.Center),
        data = rememberChartData(ChartLevel.MAXIMUM),
        width = innerSize,
        height = innerSize,
        stroke = stroke,
        multiSelect = windowSizeClass.first != ChartLevel.MAXIMUM,
        enabled = animated,
        selectedIndex = maxSelected.value,
        onSelect = remember(onSelect) {
            { index: Int ->
                maxSelected.value = index
                onSelect(index)
            }
        }
    )
}
