/*
 * Draws a home product's card as a full-width column holding the appliance name in the theme's
 * primary text colour, with a static entry point taking a composer and change flags.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.product.HomeProduct
import app.ui11.composeInline
import theme.AppTheme

/** A home product's card: the appliance's name. */
@Composable
fun ProductCard(product: HomeProduct) {
    Column(Modifier.fillMaxWidth()) {
        Text(product.applianceName, color = AppTheme.colors.textPrimary)
    }
}

/** [ProductCard] in compiled form. */
object ProductCards {
    @JvmStatic
    fun card(product: HomeProduct, composer: Composer, changed: Int) {
        // The card is handed to composeInline with the caller's composer and changed flags.
        composeInline(composer, changed) { ProductCard(product) }
    }
}
