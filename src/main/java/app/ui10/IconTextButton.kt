package app.ui10

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.button.ThemeVariant

/**
 * A button with an icon before its text (the sign-in provider buttons): outlined in the [variant]'s colour, with
 * corners of [cornerRadius]. While [isLoading] a progress indicator takes the icon's place and the button does
 * not react; [isDisabled] turns it off.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    text: String,
    iconId: Int?,
    variant: ThemeVariant,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
    cornerRadius: Dp,
    onClick: () -> Unit,
) {
    val color = Color(variant.color(currentComposer).toULong())
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = !isDisabled && !isLoading,
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(1.dp, color),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else if (iconId != null && iconId != 0) {
                Icon(painter = painterResource(iconId), contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.Unspecified)
            }
            Text(text = text)
        }
    }
}
