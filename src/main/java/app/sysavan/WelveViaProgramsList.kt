/*
 * Shows the current level's nodes lazily as list rows. Each row has its node name as its test tag
 * and is titled by the localized title, or else the localized name. A row gets a description only
 * when the node has one.
 */
package app.sysavan

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.components.ListRow
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import welvevia.WelveViaChildNode

/** The programs of the assisted-cooking tree, one row each; choosing one hands it to [onItemClick]. */
@Composable
fun WelveViaProgramsList(viewState: WelveViaProgramsV2ViewState, onItemClick: (WelveViaChildNode) -> Unit) {
    LazyColumn {
        // Only the last row has no divider: for three nodes, rows 0 and 1 show one and row 2 does
        // not.
        itemsIndexed(viewState.nodesList) { index, node ->
            ListRow(
                modifier = Modifier.testTag(node.name),
                title = ItemTitle(node.localizedTitle ?: node.localizedName),
                description = node.localizedDescription?.let { ItemDescription(it) },
                showDivider = index != viewState.nodesList.lastIndex,
                onClick = { onItemClick(node) },
            )
        }
    }
}
