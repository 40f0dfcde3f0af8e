@file:JvmName("HoodFilterStepItemKt")

package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cache.StepDetail
import app.connectivity2.LabelResolver
import app.dispatch.HoodFilterGuideViewState

/**
 * One step of the hood's filter guide: its tab title (where it has one) and its description, in
 * the texts of [labels]. [isCurrent] draws the step's title in the theme's primary colour.
 */
@Composable
fun HoodFilterStepItem(
    viewState: HoodFilterGuideViewState,
    step: StepDetail,
    isCurrent: Boolean,
    labels: LabelResolver,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        step.tabTitle?.let {
            Text(
                text = labels.getString(it),
                style = MaterialTheme.typography.titleMedium,
                color = if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
        }
        Text(text = labels.getString(step.stepDescription), style = MaterialTheme.typography.bodyMedium)
    }
}
