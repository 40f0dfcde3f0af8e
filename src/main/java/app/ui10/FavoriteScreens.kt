@file:JvmName("FavoriteScreens")
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.favorite.Favorite
import sheet.ShoppingList

/**
 * The favorites (app/country/select/ComposeCallBridge.java, kind 13): the [shoppingList]'s items, then a row per
 * favorite (the [selected] one marked); a tap hands it to [onFavoriteSelected], its edit button hands it and its
 * place to [onFavoriteEdit], both while [isEnabled].
 */
@Composable
fun FavoritesList(
    shoppingList: ShoppingList?,
    isEnabled: Boolean,
    onFavoriteEdit: (Any?, Any?) -> Unit,
    selected: Favorite?,
    favorites: List<*>,
    onFavoriteSelected: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        shoppingList?.items?.keys?.forEach { Text(it) }
        favorites.forEachIndexed { index, item ->
            val favorite = item as? Favorite
            Row(Modifier.fillMaxWidth().clickable(enabled = isEnabled) { onFavoriteSelected(item) }.padding(8.dp)) {
                Text((if (favorite != null && favorite == selected) "• " else "") + (favorite?.favoriteName ?: item.toString()), Modifier.weight(1f))
                TextButton(onClick = { onFavoriteEdit(item, index) }, enabled = isEnabled) { Text("✎") }
            }
        }
    }
}
