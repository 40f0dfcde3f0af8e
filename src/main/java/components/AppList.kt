package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.hood.ui.ListItem

/**
 * A list of choices, one of [items] marked chosen (its `selected`); a tap on an entry hands its
 * position to [doneness]. The choices cannot be changed while [dateOption] (the screen's progress);
 * [flag] shows the radio marks.
 */
@Composable
fun AppList(items: List<ListItem>, dateOption: Boolean, flag: Boolean, doneness: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().selectableGroup()) {
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = item.selected,
                    enabled = !dateOption,
                    role = Role.RadioButton,
                    onClick = { doneness(index) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (flag) RadioButton(selected = item.selected, onClick = null, enabled = !dateOption)
                Text(text = item.text)
            }
        }
    }
}
