package app.sysavan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import welvevia.WelveViaChildNode

/** A group of search results: its [title] over one row per program node; a row hands the node's name to [onItemSelect]. */
@Composable
fun CategoryItem(onItemSelect: (String) -> Unit, title: String?, items: List<WelveViaChildNode>) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        if (!title.isNullOrEmpty()) {
            Text(title, modifier = Modifier.padding(horizontal = 16.dp))
        }
        items.forEach { node ->
            Text(
                text = node.localizedName.ifEmpty { node.name },
                modifier = Modifier.fillMaxWidth().clickable { onItemSelect(node.name) }.padding(16.dp),
            )
        }
    }
}
