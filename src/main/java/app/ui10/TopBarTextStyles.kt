package app.ui10

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import theme.AppTheme
import topbar.TitleStyle
import topbar.TopBarType

/*
 * The text styles of the top bars (TopNavBarKt).
 */

/** The text style of a title set in this style. */
fun TitleStyle.textStyle(): TextStyle = when (this) {
    TitleStyle.SCREEN -> AppTheme.typography.headline
    TitleStyle.LARGE -> AppTheme.typography.titleLarge
    TitleStyle.INLINE, TitleStyle.CENTRED -> AppTheme.typography.title
}

/** The colour of a title set in this style. */
fun TitleStyle.color(): Color = AppTheme.colors.textPrimary

/** The text style of the header of a top bar of this type. */
fun TopBarType.textStyle(): TextStyle = when (this) {
    TopBarType.LARGE -> AppTheme.typography.headline
    TopBarType.INLINE, TopBarType.CENTRED -> AppTheme.typography.title
}

/** An icon button showing the drawable [icon] tinted [tint]; runs [onClick] while [enabled]. */
@Composable
fun AppIconButton(
    modifier: Modifier = Modifier,
    icon: Int,
    tint: Color,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = tint)
    }
}
