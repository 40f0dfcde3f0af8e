package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A picker over [items] (ScreenStates.EventListPicker, which app.callback2.ComposableDispatcher
 * kind 1 restarts): one row a radio button and the item's text; the picked row is marked and its
 * item handed to [onSelect].
 */
@Composable
fun EventListPicker(items: ArrayList<*>, onSelect: (Any?) -> Unit) {
    var picked by remember { mutableStateOf<Any?>(null) }
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { picked = item; onSelect(item) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = picked == item, onClick = { picked = item; onSelect(item) })
                Text(text = item?.toString().orEmpty())
            }
        }
    }
}
