package account2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui11.ComposeUiKt
import app.ui11.ImageComposables
import app.ui11.ImageResources
import theme.AppTheme

/**
 * Shows the logo in a row painted with the theme background color and a rectangle shape. The image
 * has no content description, so accessibility services skip it.
 */
object LogoContent {
    @Composable
    operator fun invoke() {
        Row(
            modifier = c_2.c.background(AppTheme.colors().backgroundColor, RectangleShape),
            horizontalArrangement = g0.n_2.g,
            verticalAlignment = L0.b_2.s0
        ) {
            ImageComposables.image(
                ImageResources.painter(
                    ComposeUiKt.resolveDrawableId("logo")
                ), null, modifier = c_2.n(Modifier, 159, 38)
            )
        }
    }
}
