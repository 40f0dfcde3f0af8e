package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A list to pick from (the compiled form that app.callback2.ComposableDispatcher kind 0
 * restarts): one row a text of each of [items]; tapping a row hands its item to [onSelect].
 */
@Composable
fun SelectionList(items: ArrayList<*>, onSelect: (Any?) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEach { item ->
            Text(
                text = item?.toString().orEmpty(),
                modifier = Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(vertical = 12.dp),
            )
        }
    }
}
