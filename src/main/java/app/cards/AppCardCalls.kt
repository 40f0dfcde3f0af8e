package app.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.map2.MapScreenCompose
import cards.CardStyle

/** A card (cards.AppCard) in compiled form, as hand-compiled composables call it; [clickable] bit 2 of [defaults]. */
fun appCard(
    modifier: Modifier, style: CardStyle, clickable: Boolean, content: ComposableLambda, composer: Composer, changed: Int,
    defaults: Int,
) {
    MapScreenCompose.appCard(modifier, style, content, composer)
}
