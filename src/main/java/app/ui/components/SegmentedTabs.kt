package app.ui.components

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.tabs.TabItems
import app.ui11.AppText

/** A row of [tabs], the one of [selectedId] chosen; a tap on another tab hands its id to [onTabSelected]. */
@Composable
fun SegmentedTabs(
    modifier: Modifier = Modifier,
    tabs: TabItems,
    selectedId: String,
    onTabSelected: (String) -> Unit,
) {
    val selectedIndex = tabs.items.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
    TabRow(selectedTabIndex = selectedIndex, modifier = modifier) {
        tabs.items.forEach { tab ->
            Tab(
                selected = tab.id == selectedId,
                enabled = !tab.disabled,
                onClick = { onTabSelected(tab.id) },
                text = { AppText(text = tab.title) },
            )
        }
    }
}
