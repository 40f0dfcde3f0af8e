/*
 * Renders a snackbar's content as a row: the message text takes all the width left after the
 * optional icon. The icon is drawn from iconRes and tinted with the same colour as the text.
 */
package app.progress

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.AppImage
import app.ui11.AppText as TitleText
import androidx.compose.material.SnackbarData

import theme.AppTheme
class MessageTextLambda(
    val snackbarVisuals: SnackbarData,
    val color: Color,
    val showIcon: Boolean,
    val iconRes: Int
) {

    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets long messages wrap instead of pushing the icon out, and the vertical
            // padding gives the row its height.
            TitleText(
                modifier = Modifier.weight(1.0f, fill = true).padding(top = 12.dp, bottom = 12.dp),
                text = snackbarVisuals.message,
                style = AppTheme.typography.body,
                color = color
            )
            if (showIcon) {
                AppImage(
                    painter = painterResource(iconRes),
                    colorFilter = ColorFilter.tint(color)
                )
            }
        }
    }
}
