package app.screens2

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The empty gap of [heightDp] dp between the items of a list, in the compiled form (composer and
 * changed flags) that the hand-compiled list items call.
 */
fun ItemSpacer(heightDp: Int, composer: Composer, changed: Int) {
    ComposeBridge.Spacer(ComposeBridge.height(Modifier, heightDp.toFloat()), composer, 0)
}
