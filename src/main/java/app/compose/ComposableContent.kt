/*
 * Draws the shortcut editor's favorite picker as a composable body that takes a composer and
 * changed flags. invoke hands both to the stored content lambda, which reads the view state given
 * at construction and shows either the empty texts or the header, the body and one tappable row
 * per favorite. A tap asks the view model to rewrite its own state through select. The rows drawn
 * here come from the captured state, so they reflect the choice only once a new instance is built
 * from the updated state.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import shortcut2.FavoriteSelectionViewState
import shortcut2.SetShortcutViewModel

/**
 * The favorite list of the shortcut editor ([kind] 13): the header and body texts, then one row per
 * compatible favorite (a tap selects it), or the empty texts when there is none. A composable body
 * in compiled form: composer and changed flags in.
 */
class ComposableContent(
    private val kind: Int,
    private val state: FavoriteSelectionViewState,
    private val viewModel: SetShortcutViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private fun select(favoriteId: String) {
        viewModel.updateState { current ->
            val s = current as FavoriteSelectionViewState
            // Every favorite's flag is recomputed, so any earlier choice is cleared; an id that
            // matches none leaves all favorites unselected yet still enables saving.
            s.copy(
                favorites = s.favorites.map { it.copy(isSelected = it.favoriteId == favoriteId) },
                saveButtonEnabled = true,
            )
        }
    }

    private val content: @Composable () -> Unit = {
        val texts = state.favoriteSelectionUiModel
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.favorites.isEmpty()) {
                Text(texts.emptyTitle, fontWeight = FontWeight.Bold)
                Text(texts.emptyBody)
            } else {
                Text(texts.header, fontWeight = FontWeight.Bold)
                Text(texts.body)
                for (favorite in state.favorites) {
                    Text(
                        favorite.favoriteName,
                        modifier = Modifier.fillMaxWidth().clickable { select(favorite.favoriteId) }.padding(vertical = 8.dp),
                        fontWeight = if (favorite.isSelected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
