package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tabs.TabGroup

/** A row of tabs, the one of [selectedType] selected; a tap hands the tab's type to [onSelect]. */
@Composable
fun ItemSelector(items: TabGroup, selectedType: String, onSelect: (String) -> Unit) {
    val selectedIndex = items.tabs.indexOfFirst { it.type == selectedType }.coerceAtLeast(0)
    TabRow(selectedTabIndex = selectedIndex, modifier = Modifier.fillMaxWidth()) {
        items.tabs.forEach { tab ->
            Tab(selected = tab.type == selectedType, onClick = { onSelect(tab.type) }, text = { Text(tab.displayText) })
        }
    }
}
