/*
 * Draws the filter screen's full-width button, padded 16 dp, labelled with the resolved
 * ResetFilters_CTA text; a tap resets the filter through the given view model.
 */
package app.settings.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.LabelResolver
import app.filter3.HobFilterViewModel
import app.screens2.resetFilter
import components.AppButton

/** The filter screen's bottom bar: the button that resets the filter. */
@Composable
fun SettingsScreenContent(labelResolver: LabelResolver, filterActions: HobFilterViewModel) {
    // Each tap calls resetFilter once; nothing here waits for or shows its result.
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = labelResolver.getString(Keys.keyOf("ResetFilters_CTA")),
        onClick = { filterActions.resetFilter() },
    )
}
