package app.ui7

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle

/**
 * A round icon button: the icon [iconRes] drawn in the content colour of [style], with the style's
 * border; [onClick] runs on a tap.
 */
@Composable
fun ButtonVariant(
    modifier: Modifier = Modifier,
    iconRes: Int,
    style: ButtonStyle,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier.border(1.dp, style.borderColor(), CircleShape)) {
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = style.contentColor())
    }
}
