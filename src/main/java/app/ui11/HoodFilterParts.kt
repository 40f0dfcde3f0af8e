package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.bottomsheet.ModalBottomSheetState
import app.connectivity2.LabelResolver
import app.dispatch.HoodFilterViewState
import dispatch.HoodFilterActions

// The parts of the cooker hood's filter screen.

/**
 * A screen with a sheet over its bottom: [content] is given the way to show or hide the sheet, and
 * [sheetContent] is drawn while it is shown.
 */
@Composable
fun BottomSheetLayout(
    sheetContent: @Composable () -> Unit,
    content: @Composable (onSheetVisibilityChange: (Boolean) -> Unit) -> Unit,
) {
    var sheetVisible by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize()) {
        content { sheetVisible = it }
        if (sheetVisible) {
            Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) { sheetContent() }
        }
    }
}

/**
 * The body of the filter screen: the filter's reset header and text, the hood's name and the
 * reminder threshold; its button opens the reset sheet.
 */
@Composable
fun HoodFilterContent(
    actions: HoodFilterActions,
    state: HoodFilterViewState,
    onSheetVisibilityChange: (Boolean) -> Unit,
    labelResolver: LabelResolver,
    navController: NavController,
    screenLabel: String,
    sheetState: ModalBottomSheetState,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.resetFilterHeader, style = MaterialTheme.typography.titleMedium)
        Text(state.resetFilterText, style = MaterialTheme.typography.bodyMedium)
        Text(state.hoodName, style = MaterialTheme.typography.bodySmall)
        state.filterStateStringKey?.let { Text(labelResolver.getString(it), style = MaterialTheme.typography.bodySmall) }
        Button(
            onClick = { onSheetVisibilityChange(true) },
            enabled = !state.progress && !state.isApplianceUnavailable,
        ) { Text(state.resetFilterHeader) }
    }
}

/** The bottom bar of the filter screen: the title of the filter's guide. */
@Composable
fun HoodFilterBottomBar(
    state: HoodFilterViewState,
    labelResolver: LabelResolver,
    actions: HoodFilterActions,
    navController: NavController,
    screenLabel: String,
) {
    if (state.guideTitle.isNotEmpty()) {
        Text(state.guideTitle, Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.labelLarge)
    }
}
