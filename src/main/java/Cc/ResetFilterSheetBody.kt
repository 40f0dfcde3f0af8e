/*
 * Draws the reset-filters sheet's content as a one-item lazy list scrolled by the shared
 * listState. The title is always shown. The description and the reset button each appear only when
 * the filter set provides them. A tap on the button turns into a ResetDehumidifierFilter action
 * sent to the ActionViewModel.
 */
package Cc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.dehumidifier.DehumidifierFilterSet
import app.ui10.ResetDehumidifierFilter
import wellbeing.WellbeingDehumidifier

/**
 * The body of the reset-filters sheet (kind 5): the filter's title and description, and its reset
 * button where the filter can be reset; a tap asks the appliance to reset the filter (the sheet
 * closes once the reset is reported).
 */
class ResetFilterSheetBody(
    private val listState: LazyListState,
    private val filterSet: DehumidifierFilterSet,
    private val viewModel: ActionViewModel,
    private val appliance: WellbeingDehumidifier,
    private val setSheetState: Function1<Any?, Any?>,
    private val kind: Int,
    private val variant: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The content is written as a composable lambda and then called through its compiled
        // two-argument form, passing on the composer and the changed flags.
        val body: @Composable () -> Unit = {
            LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
                // The whole column sits in a single item, so listState scrolls the sheet as one
                // entry.
                item {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(filterSet.filterTitle, style = MaterialTheme.typography.titleMedium)
                        // An empty description draws neither its text nor the 8 dp gap above it.
                        if (filterSet.filterDescription.isNotEmpty()) {
                            Text(filterSet.filterDescription, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
                        }
                        // Filters without a reset function get no button, so they cannot send a
                        // reset action.
                        if (filterSet.hasResetFunction) {
                            // The action carries the appliance id and this filter's type, which
                            // together pick the filter to reset.
                            Button(
                                onClick = { viewModel.dispatch(ResetDehumidifierFilter(appliance.id, filterSet.filterType)) },
                                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            ) {
                                Text(filterSet.resetFilterCTA)
                            }
                        }
                    }
                }
            }
        }
        // This cast is how a composable lambda is invoked directly with an explicit composer.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
