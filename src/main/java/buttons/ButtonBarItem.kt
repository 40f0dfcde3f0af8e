/*
 * Draws one list row together with its accessibility. The runtime types of the leading and
 * trailing parts decide both what RowPart draws and which custom accessibility actions the row
 * offers. A screen reader can therefore flip a toggle or switch, open a link or run a slot's
 * action without reaching the small control. With an onClick, the whole row is the tap target.
 */
package buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.listitem.AccessibilityLabels
import app.listitem.CustomSlot
import app.listitem.ExternalLinkTrailing
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.listitem.RadioTrailing
import app.listitem.ResourceIcon
import app.listitem.SwitchTrailing
import app.listitem.ToggleLeading
import app.ui11.resolveDrawableId

/**
 * A list row (the form of ButtonBar the settings samples build): [overline] above the [label],
 * [subtitle] under it, a [leading] and a [trailing] part (an icon, a toggle, a switch, a radio
 * button, an external link or a custom slot), a divider under it when [showDivider], and the
 * accessibility actions [accessibilityLabels] name. A tap calls [onClick].
 */
@Composable
fun ButtonBar(
    modifier: Modifier = Modifier,
    overline: String? = null,
    label: ItemTitle,
    subtitle: ItemDescription? = null,
    leading: Any? = null,
    trailing: Any? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    accessibilityLabels: AccessibilityLabels? = null,
    onClick: (() -> Unit)? = null,
) {
    // Leading comes first: a start label toggles a ToggleLeading. An end label flips a
    // SwitchTrailing only while that switch is enabled, or runs an ExternalLinkTrailing's click. A
    // CustomSlot adds its own labelled action and needs no start or end label. Each handler
    // returns true to report that it handled the action.
    val actions = buildList {
        val start = accessibilityLabels?.start
        if (start != null && leading is ToggleLeading) add(CustomAccessibilityAction(start) { leading.onCheckedChange(!leading.checked); true })
        if (leading is CustomSlot) leading.action?.let { add(CustomAccessibilityAction(it.label) { it.onAction(); true }) }
        val end = accessibilityLabels?.end
        if (end != null && trailing is SwitchTrailing && trailing.enabled) add(CustomAccessibilityAction(end) { trailing.onCheckedChange(!trailing.checked); true })
        if (end != null && trailing is ExternalLinkTrailing) add(CustomAccessibilityAction(end) { trailing.onClick(); true })
        if (trailing is CustomSlot) trailing.action?.let { add(CustomAccessibilityAction(it.label) { it.onAction(); true }) }
    }
    // Without onClick the row gets no clickable modifier at all, so enabled affects taps only when
    // a click is given.
    val clickable = if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier
    // A disabled row fades as a whole to 38 percent opacity, on top of each control's own disabled
    // look.
    Column(modifier = modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.38f)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(clickable)
                .semantics { if (actions.isNotEmpty()) customActions = actions }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RowPart(leading, enabled)
            // The text column takes the width left between the two parts, so long text wraps
            // instead of pushing them off the row.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                overline?.let { Text(text = it, style = MaterialTheme.typography.labelSmall) }
                // The title's own style comes first, and bodyLarge is used when it has none.
                Text(text = label.text, style = label.style ?: MaterialTheme.typography.bodyLarge)
                subtitle?.let { Text(text = it.text, style = MaterialTheme.typography.bodySmall) }
            }
            RowPart(trailing, enabled)
        }
        if (showDivider) HorizontalDivider()
    }
}

@Composable
private fun RowPart(part: Any?, enabled: Boolean) {
    // Null, and any type not listed here, draws nothing; a RadioTrailing is given a null onClick,
    // so a selection can only come from the row's onClick.
    when (part) {
        is ResourceIcon -> Icon(
            painter = painterResource(part.iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = part.tint ?: MaterialTheme.colorScheme.onSurface,
        )
        is ToggleLeading -> Checkbox(checked = part.checked, onCheckedChange = part.onCheckedChange, enabled = enabled)
        is SwitchTrailing -> Switch(checked = part.checked, onCheckedChange = part.onCheckedChange, enabled = enabled && part.enabled)
        is RadioTrailing -> RadioButton(selected = part.selected, onClick = null, enabled = enabled)
        is ExternalLinkTrailing -> IconButton(onClick = part.onClick, enabled = enabled) {
            // The external link icon is found by its resource name at run time.
            Icon(painter = painterResource(resolveDrawableId("ic_external_link")), contentDescription = null)
        }
        is CustomSlot -> part.content()
        else -> Unit
    }
}
