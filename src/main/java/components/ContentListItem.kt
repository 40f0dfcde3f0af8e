/*
 * Lays out one list row: an outer Column holds a Row and, optionally, a divider under it. The Row
 * has an optional leading icon, a weighted text column (caption, title with badge, description),
 * and then the value, trailing and control slots. Each slot is drawn only when its argument is
 * non-null, and the description, trailing and control kinds are picked by type with when. The
 * disabled flag becomes one enabled value that dims the row and turns off the row click and every
 * switch, checkbox, radio and icon button in it.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.listitem.ItemTitle
import listitem.ListItemBadge
import listitem.ListItemBulletList
import listitem.ListItemCheckbox
import listitem.ListItemChevron
import listitem.ListItemControl
import listitem.ListItemDescription
import listitem.ListItemIconButton
import listitem.ListItemLeadingIcon
import listitem.ListItemRadioButton
import listitem.ListItemSupporting
import listitem.ListItemSwitch
import listitem.ListItemTextSize
import listitem.ListItemTrailing
import listitem.ListItemTrailingIcon

/**
 * A list row of the design system: [caption] above the [title] (with its [badge]), the
 * [description] below it, the [leadingIcon] at its start, and [value], [trailing] and [control] at
 * its end; a divider under it when [showDivider]. A [disabled] row is dimmed and takes no clicks;
 * [onClick] makes the whole row clickable.
 */
@Composable
fun ContentListItem(
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    caption: String? = null,
    title: ItemTitle,
    description: ListItemSupporting? = null,
    leadingIcon: ListItemLeadingIcon? = null,
    badge: ListItemBadge? = null,
    value: String? = null,
    trailing: ListItemTrailing? = null,
    control: ListItemControl? = null,
    showDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // For example, disabled = true gives enabled = false, which sets the alpha to 0.38 and passes
    // enabled = false to the clickable and to each control below.
    val enabled = !disabled
    // Order matters: clickable comes before padding, so the 16 dp and 12 dp insets are part of the
    // touch area. The alpha covers everything in the row, including icons and controls. Without
    // onClick, no clickable is added at all, not even a disabled one.
    val rowModifier = modifier
        .fillMaxWidth()
        .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
        .alpha(if (enabled) 1f else DisabledAlpha)
        .padding(horizontal = 16.dp, vertical = 12.dp)
    // The divider sits in this outer Column rather than in the Row, so it spans the full width
    // without the row's padding and is neither dimmed nor part of the clickable area.
    Column {
        Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
            if (leadingIcon != null) {
                Icon(painterResource(leadingIcon.icon), leadingIcon.contentDescription, Modifier.size(24.dp), tint = leadingIcon.tint)
                Spacer(Modifier.width(16.dp))
            }
            // weight(1f) gives the text column all the width the unweighted parts leave, which
            // pushes the value, trailing and control slots to the row's end.
            Column(Modifier.weight(1f)) {
                if (caption != null) Text(caption, style = MaterialTheme.typography.labelSmall)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The title's own style wins, and bodyLarge is used only when it has none.
                    Text(title.text, style = title.style ?: MaterialTheme.typography.bodyLarge)
                    if (badge != null) {
                        Spacer(Modifier.width(8.dp))
                        Text(badge.text, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                    }
                }
                // Both description kinds take their text style from the same size through
                // supportingStyle. A bullet list draws one icon-and-text row for each bullet.
                when (description) {
                    is ListItemDescription -> Text(description.text, style = supportingStyle(description.size))
                    is ListItemBulletList -> description.bullets.forEach { bullet ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Bullet icons have no tint argument, so they take Icon's default
                            // tint, the current content colour.
                            Icon(painterResource(bullet.icon), null, Modifier.size(16.dp))
                            Spacer(Modifier.width(8.dp))
                            Text(bullet.text, style = supportingStyle(description.size))
                        }
                    }
                    null -> {}
                }
            }
            // The value text comes after the weighted column and before the trailing and control
            // slots.
            if (value != null) Text(value, style = MaterialTheme.typography.bodyMedium)
            // A trailing icon without its own tint falls back to the current content colour.
            when (trailing) {
                is ListItemTrailingIcon -> Icon(painterResource(trailing.icon), null, tint = trailing.tint ?: LocalContentColor.current)
                is ListItemSwitch -> Switch(trailing.checked, trailing.onCheckedChange, enabled = enabled)
                null -> {}
            }
            // The radio button runs the row's onClick, so tapping it acts like tapping the row,
            // and it does not react when onClick is null. The checkbox, icon button and chevron
            // use their own callbacks.
            when (control) {
                is ListItemCheckbox -> Checkbox(control.checked, control.onCheckedChange, enabled = enabled)
                is ListItemRadioButton -> RadioButton(control.selected, onClick = onClick, enabled = enabled)
                is ListItemIconButton -> IconButton(control.onClick, enabled = enabled) { Icon(painterResource(control.icon), null) }
                is ListItemChevron -> IconButton(control.onClick, enabled = enabled) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
                }
                null -> {}
            }
        }
        if (showDivider) HorizontalDivider()
    }
}

/** The alpha of a disabled row (theme.AppTheme.disabledAlphaLow). */
private const val DisabledAlpha = 0.38f

/**
 * Maps the supporting text size to a typography style: SMALL is bodySmall and LARGE is bodyMedium,
 * both below the title's default bodyLarge.
 */
@Composable
private fun supportingStyle(size: ListItemTextSize): TextStyle = when (size) {
    ListItemTextSize.SMALL -> MaterialTheme.typography.bodySmall
    ListItemTextSize.LARGE -> MaterialTheme.typography.bodyMedium
}
