package app.ui10

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The favourite card's composed modifier step (`G4_2.d(modifier, composer)`); the card adds nothing here, so [modifier] passes on as it is. */
object G4_2 {
    @JvmStatic
    fun d(modifier: Modifier, composer: Composer): Modifier = modifier
}
