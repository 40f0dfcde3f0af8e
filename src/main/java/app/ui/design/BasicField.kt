package app.ui.design

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import app.favorites.item.FavoriteItemContent
import app.favorites.list.FavoriteItemSelector
import app.favorites.reorder.FavoriteMoveHandler
import app.favorite.Favorite

/** A button with its [label]: filled for the EMPHASIS [style], outlined otherwise; a tap runs [onClick]. */
@Composable
fun BasicField(label: String, style: ButtonStyle, onClick: () -> Unit, modifier: Modifier = Modifier) {
    if (style == ButtonStyle.EMPHASIS) {
        Button(onClick = onClick, modifier = modifier) { Text(label) }
    } else {
        OutlinedButton(onClick = onClick, modifier = modifier) { Text(label) }
    }
}

/**
 * The favorites list: each of [items] drawn by [itemContent], keyed by [key]; [onMove] takes a
 * move of a favorite from one position to another.
 */
@Composable
fun FavoriteList(
    items: List<Favorite>,
    key: FavoriteItemSelector,
    contentType: FavoriteItemSelector,
    onMove: FavoriteMoveHandler,
    itemContent: FavoriteItemContent,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        itemsIndexed(items, key = { _, item -> key(item) }, contentType = { _, item -> contentType(item) }) { index, item ->
            itemContent.Content(index, item, onMove)
        }
    }
}
