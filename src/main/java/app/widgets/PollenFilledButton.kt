package app.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonVariant

/**
 * The filled button of the design system: [text] (none when null), an optional leading icon
 * [iconRes], a progress spinner instead of the content while [isLoading] (the button takes no
 * click then). [ButtonVariant.EMPHASIS] is the primary button, [ButtonVariant.SUBTLE] the tonal
 * one; [ButtonSize.LARGE] fills the width. A button that [isDisabled] takes no click.
 */
@Composable
fun PollenFilledButton(
    modifier: Modifier = Modifier,
    text: String?,
    @DrawableRes iconRes: Int? = null,
    variant: ButtonVariant = ButtonVariant.EMPHASIS,
    size: ButtonSize = ButtonSize.SMALL,
    isDisabled: Boolean = false,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    val buttonModifier = if (size == ButtonSize.LARGE) modifier.fillMaxWidth() else modifier
    val content: @Composable () -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            if (iconRes != null) {
                Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
                if (text != null) Spacer(Modifier.width(8.dp))
            }
            if (text != null) Text(text)
        }
    }
    when (variant) {
        ButtonVariant.EMPHASIS ->
            Button(onClick = onClick, modifier = buttonModifier.height(48.dp), enabled = !isDisabled && !isLoading) { content() }
        ButtonVariant.SUBTLE ->
            FilledTonalButton(onClick = onClick, modifier = buttonModifier.height(48.dp), enabled = !isDisabled && !isLoading) { content() }
    }
}
