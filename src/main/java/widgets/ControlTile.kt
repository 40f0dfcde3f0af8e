/*
 * Draws a control as one tappable column of icon, value and label. A disabled tile is drawn at
 * half opacity and ignores taps, and by default accessibility reads the value and then the label,
 * e.g. value "20" and label "min" read as "20 min".
 */
package widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import theme.AppTheme

/**
 * A tile of a control: its icon, its current [value] and its [label]; a tap runs [onClick] while
 * [enabled]. [contentDescription] is what accessibility services read for the whole tile.
 */
@Composable
fun ControlTile(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    value: String,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    maxLines: Int = Int.MAX_VALUE,
    contentDescription: String = "$value $label",
) {
    // Order matters: semantics are cleared after clickable, so the click action survives but the
    // icon and texts are not read on their own; padding comes last, so it is inside the tappable,
    // dimmed area.
    Column(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled, onClick = onClick)
            .clearAndSetSemantics { this.contentDescription = contentDescription }
            .padding(AppTheme.dimens.panelPadding),
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null)
        // Value and label share maxLines and end in an ellipsis when cut; by default they are not
        // limited.
        Text(text = value, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        Text(text = label, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
    }
}
