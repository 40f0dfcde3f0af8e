package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A lazy column of the items that [content] adds. */
@Composable
fun LazyItemsComposable(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier = modifier, content = content)
}

/** One row a item, showing the item; a tap on any row calls [onItemClick]. */
fun <T : Any> LazyListScope.itemsContent(items: List<T>, onItemClick: () -> Unit) {
    items(items) { item ->
        Text(text = item.toString(), modifier = Modifier.clickable(onClick = onItemClick))
    }
}
