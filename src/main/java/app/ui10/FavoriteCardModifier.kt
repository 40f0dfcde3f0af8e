package app.ui10

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The favourite card's composed modifier step (`FavoriteCardModifier.d(modifier, composer)`); the card adds nothing here, so [modifier] passes on as it is. */
object FavoriteCardModifier {
    @JvmStatic
    fun d(modifier: Modifier, composer: Composer): Modifier = modifier
}
