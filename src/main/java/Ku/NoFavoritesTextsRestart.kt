package Ku

import androidx.compose.runtime.Composer
import app.ui10.FavoritesScreens

/** Composes the favourites screen's "no favourites" texts again with the texts it was given (kind 1). */
class NoFavoritesTextsRestart(val headingText: String, val bodyText: String, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        FavoritesScreens.NoFavoritesText(headingText, bodyText, composer, changed or 1)
    }
}
