package app.welvevia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.components.ListRow
import app.feed.ui.SelectionSlot
import app.listitem.ItemTitle
import app.veltedex.WelveViaOptionsViewState
import welvevia.WelveViaChildNode

/**
 * The options of an assisted-cooking choice, the selected one marked; choosing another option
 * hands it to [onOptionClick] (the selected one cannot be chosen again).
 */
@Composable
fun WelveViaOptionsContent(viewState: WelveViaOptionsViewState, onOptionClick: (WelveViaChildNode) -> Unit) {
    Column {
        viewState.listOfOptions.forEachIndexed { index, option ->
            val selected = viewState.selectedOption == option
            ListRow(
                modifier = Modifier.testTag(option.name),
                title = ItemTitle(option.localizedName),
                trailing = SelectionSlot(null, selected, 6),
                showDivider = index != viewState.listOfOptions.lastIndex,
                onClick = if (!selected) ({ onOptionClick(option) }) else null,
            )
        }
    }
}
