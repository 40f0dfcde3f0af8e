/*
 * Draws the logo on a full-screen row that is filled with the theme background color and centered
 * vertically.
 */
package account2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui11.ComposeUiKt
import app.ui11.ImageComposables
import app.ui11.ImageResources
import theme.AppTheme

object LogoContent {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors().backgroundColor, RectangleShape),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is looked up by the name "logo" and fixed at 159 by 38 dp, and the null
            // description marks it as decorative for accessibility. As the row's only child under
            // SpaceBetween, it sits at the start edge.
            ImageComposables.Image(
                ImageResources.painter(
                    ComposeUiKt.resolveDrawableId("logo")
                ), null, modifier = Modifier.size(159.dp, 38.dp)
            )
        }
    }
}
