@file:JvmName("Painter")
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A table of [labels] with their [values] (the compiled form that app.chart.TableLambda
 * restarts): one row a label, its label text through [labelFormatter] where given, and a bar of
 * its value scaled to [maxValue] (the largest value where null). The rows at [value] and
 * [secondValue] are marked; while [enabled], tapping the table runs [onClick]. The [entries] are
 * listed below it as its legend.
 */
@Composable
fun Table(
    modifier: Modifier,
    labels: List<*>,
    values: List<*>,
    maxValue: Float?,
    value: Int,
    secondValue: Int,
    enabled: Boolean,
    entries: ArrayList<*>,
    labelFormatter: ((Any?) -> Any?)? = null,
    onClick: () -> Unit,
) {
    val numbers = values.map { (it as? Number)?.toFloat() ?: 0f }
    val max = (maxValue ?: numbers.maxOrNull() ?: 0f).let { if (it > 0f) it else 1f }
    Column(modifier = if (enabled) modifier.clickable(onClick = onClick) else modifier) {
        labels.forEachIndexed { index, label ->
            val marked = index == value || index == secondValue
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = (labelFormatter?.invoke(label) ?: label)?.toString().orEmpty(), modifier = Modifier.weight(0.3f))
                Box(modifier = Modifier.weight(0.7f)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth((numbers.getOrElse(index) { 0f }.coerceAtLeast(0f) / max).coerceIn(0.01f, 1f))
                            .height(12.dp)
                            .background(if (marked) AppTheme.colors.textPrimary else AppTheme.colors.secondaryTextColor),
                    )
                }
            }
        }
        entries.forEach { Text(text = it?.toString().orEmpty()) }
    }
}
