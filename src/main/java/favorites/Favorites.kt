package favorites

import app.appliance.model.Appliance
import core.TextResolver
import editor.ShortcutDialog

/** The favorites view model: the texts for an appliance. */
interface FavoritesViewModel {
    val stringsFactory: FavoriteStringsFactory
}

/** Gives the texts of an appliance. */
fun interface FavoriteStringsFactory {
    fun create(appliance: Appliance): FavoriteStrings
}

/** The texts of one appliance's favorites. */
class FavoriteStrings(val resolver: TextResolver) {
    fun text(key: app.api.TextKey?): String = resolver.resolve(key)
}

/** The favorites dialog to show. */
data class FavoriteDialogState(val dialog: ShortcutDialog)

/** The shortcut editor's actions. */
interface ShortcutEditorActions
