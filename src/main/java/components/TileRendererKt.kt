package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.listitem.ItemTitle
import app.screens2.ScaffoldParams
import app.ui11.AppText
import theme.AppTheme

/** The switch tile under the name that Kotlin callers written against the compiled form use (`TileRendererKt.renderTile(...)`). */
object TileRendererKt {
    /**
     * A tile with [title] and a switch showing [ScaffoldParams.enabled]: flipping it hands the new
     * value to [ScaffoldParams.onActionsOpenChanged]. The switch sits beside the title, or under it
     * when [ScaffoldParams.useActionsBlock]; a close button ends the row when there is a close action.
     */
    @Composable
    fun renderTile(title: ItemTitle, scaffold: ScaffoldParams) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.itemSpacing),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                AppText(
                    modifier = Modifier.weight(1f),
                    text = title.text,
                    style = title.style ?: AppTheme.typography.body,
                )
                if (!scaffold.useActionsBlock) {
                    Switch(checked = scaffold.enabled, onCheckedChange = scaffold.onActionsOpenChanged)
                }
                val onClose = scaffold.onCloseClick
                if (onClose != null) {
                    IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
                }
            }
            if (scaffold.useActionsBlock) {
                Switch(checked = scaffold.enabled, onCheckedChange = scaffold.onActionsOpenChanged)
            }
        }
    }
}
