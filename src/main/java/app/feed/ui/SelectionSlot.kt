package app.feed.ui

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The selection mark of a selectable row: a radio button, [selected] or not; the row itself takes
 * the click. [style] is the mark's style code as the rows give it.
 */
class SelectionSlot(val modifier: Modifier?, val selected: Boolean, val style: Int) : ContentSlot() {
    @Composable
    override fun Content() {
        RadioButton(selected = selected, onClick = null, modifier = modifier ?: Modifier)
    }
}
