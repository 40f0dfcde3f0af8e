package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import theme.AppTheme
import wellbeing.WellbeingRvcI9HistoryCleaning

/**
 * The card content under the history cleaning's map (ColumnContent): the cleaned area, the
 * cleaning's length and its pit stops, [spacing] dp apart. [labels] is the screen's label resolver.
 */
class ContentLambda(
    val labels: LabelResolver,
    val history: WellbeingRvcI9HistoryCleaning,
    val spacing: Float,
) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Column(Modifier.padding(spacing.dp)) {
            Text("${history.areaOriginal} m²", color = AppTheme.colors.textPrimary)
            Text("${history.duration.inWholeMinutes} min", Modifier.padding(top = spacing.dp), color = AppTheme.colors.textPrimary)
            Text("${history.pitstops}", Modifier.padding(top = spacing.dp), color = AppTheme.colors.textPrimary)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
