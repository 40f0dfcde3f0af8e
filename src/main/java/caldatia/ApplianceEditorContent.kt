package caldatia

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui11.AppText
import theme.AppTheme

/**
 * A setting card that opens its editor: the icon [iconDrawable] (0 or none: no icon), the
 * [header] and, under it, the current value [subHeader]; a tap runs [onClick].
 */
@Composable
fun ApplianceEditorContent(
    modifier: Modifier = Modifier,
    @DrawableRes iconDrawable: Int? = null,
    header: String,
    subHeader: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconDrawable != null && iconDrawable != 0) {
            Image(painter = painterResource(iconDrawable), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        Column {
            AppText(text = header, style = AppTheme.typography.body)
            AppText(text = subHeader, style = AppTheme.typography.caption, color = AppTheme.colors.secondaryText)
        }
    }
}

/** This modifier drawn at [alpha] on the 0 to 255 scale (255: opaque). */
fun Modifier.applyAlpha(alpha: Float): Modifier = this.alpha((alpha / 255f).coerceIn(0f, 1f))
