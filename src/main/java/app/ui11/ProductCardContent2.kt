package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.product.HomeProduct

/**
 * The home list's appliance card in the compiled form the list calls it by (the card is
 * [renderCard] of this folder's ProductCardContent facade): a tap calls [onClick].
 */
object ProductCardContent2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(modifier: Modifier, product: HomeProduct, onClick: () -> Unit, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Box(Modifier.clickable(onClick = onClick)) {
                renderCard(modifier, product)
            }
        }
    }
}
