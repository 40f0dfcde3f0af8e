package app.ui10

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui11.ImageResources
import ui.button.ThemeVariant

/**
 * One linked account (app.account.LinkedAccountsContent): the provider's icon, tinted in the
 * colour of [themeVariant] at [size], beside the account's [description]. A tap calls [onClick]
 * while [isEnabled]; a disabled row is dimmed. The [oldStyle] row has an outline around it.
 */
@Composable
fun LinkedAccountItem(
    modifier: Modifier = Modifier,
    description: String?,
    imageResId: Int,
    themeVariant: ThemeVariant,
    isEnabled: Boolean,
    oldStyle: Boolean,
    size: Dp,
    onClick: () -> Unit,
) {
    val tint = Color(themeVariant.color(currentComposer).toULong())
    val outline = if (oldStyle) {
        Modifier.border(BorderStroke(1.dp, MaterialTheme.colorScheme.outline), RoundedCornerShape(8.dp))
    } else {
        Modifier
    }
    Row(
        modifier = modifier
            .then(outline)
            .alpha(if (isEnabled) 1f else 0.38f)
            .clickable(enabled = isEnabled, onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconView(size = size, painter = ImageResources.painter(imageResId), tint = tint)
        Text(text = description.orEmpty())
    }
}
