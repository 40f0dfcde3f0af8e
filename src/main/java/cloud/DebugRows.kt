package cloud

import androidx.compose.runtime.Composable
import app.listitem.BaseIcon
import app.listitem.ListItemPosition
import app.screens2.ListItem

/**
 * The debug menu's rows as cloud/WebsocketItem.kt calls them (`SnackBarHost.Item`): a row of
 * [text] at [position] in its group, with [icon] (the accent mark of the chosen option) at its end,
 * and a tap that runs [trailing]. It hands on to the grouped list row (app/screens2/HouseholdListItem.kt).
 */
object DebugRows {
    @Composable
    fun Item(position: ListItemPosition, icon: BaseIcon?, trailing: () -> Unit, text: String) {
        ListItem(position = position, label = text, trailing = icon, onClick = trailing)
    }
}
