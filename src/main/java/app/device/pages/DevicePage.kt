package app.device.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.dehumidifier.DehumidifierFilterSet
import app.filter.FilterType
import wellbeing.WellbeingDehumidifier

/**
 * One page of the dehumidifier's device pager: page 0 is the filter card of [filterSet] (title,
 * value, description), each further page one step of its filter guide. A filter set of another
 * type than [filterType], or one that is not visible, draws nothing.
 */
@Composable
fun devicePage(
    page: Int,
    viewModel: ActionViewModel,
    filterSet: DehumidifierFilterSet,
    filterType: FilterType,
    navigator: NavController,
    device: WellbeingDehumidifier,
) {
    if (!filterSet.isVisible || (filterType != FilterType.NotSet && filterSet.filterType != filterType)) return
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (page == 0) {
            Text(filterSet.filterTitle, style = MaterialTheme.typography.titleMedium)
            Text(filterSet.filterValue, style = MaterialTheme.typography.headlineSmall)
            Text(filterSet.filterDescription, style = MaterialTheme.typography.bodyMedium)
        } else {
            val step = filterSet.filterGuideSteps.getOrNull(page - 1) ?: return@Column
            Text(step.title, style = MaterialTheme.typography.titleMedium)
            step.descriptions.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
