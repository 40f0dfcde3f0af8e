package app.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A card's list of sections: each item a row; the selected one in bold. A click selects the item
 * (its value into [selectionState], its position into [indexState]) and clears the focus.
 */
@Composable
fun SectionList(items: List<*>, selectionState: MutableState<*>, focusManager: FocusManager, indexState: MutableIntState) {
    Column(Modifier.fillMaxWidth()) {
        items.forEachIndexed { index, item ->
            Text(
                item.toString(),
                Modifier.fillMaxWidth().clickable {
                    @Suppress("UNCHECKED_CAST")
                    (selectionState as MutableState<Any?>).value = item
                    indexState.intValue = index
                    focusManager.clearFocus()
                }.padding(16.dp),
                fontWeight = if (selectionState.value == item) FontWeight.Bold else null,
            )
        }
    }
}
