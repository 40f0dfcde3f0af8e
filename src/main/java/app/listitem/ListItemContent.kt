/*
 * Lays out one list item as a row: an optional leading control, a text panel and an optional
 * trailing control. ListItemContent works out once whether controls react and what accessibility
 * state and actions the row carries, then hands each control to ListItemControlView.
 * ListItemControlView picks what to draw from the control's concrete type. Both controls share the
 * same enabled flag, and the text itself is drawn by renderPanel.
 */
package app.listitem

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui10.SupportingContent
import app.ui10.createLabelAction
import app.ui10.renderPanel
import theme.AppTheme

/**
 * The inside of a list item (ContentRendererKt.renderSection): the [leadingControl], the text
 * block (overline, [title], supporting content and the trailing text, label and icon; stacked
 * when [largeFont]) and the [trailingControl], at least [minHeight] high between [startPadding]
 * and [endPadding]. The controls react while the item is [clickable] or [forceClickable]. For
 * accessibility the item reads out [selectedLabel] or [unselectedLabel] after [checked], and
 * offers [selectedLabel] as an action on an unselected control. [context], [dense], [onClick]
 * and [accessory] are the item's own: the surface around this content handles the tap.
 */
@Composable
fun ListItemContent(
    context: Context,
    clickable: Boolean,
    checked: Boolean?,
    dense: Boolean,
    onClick: (() -> Unit)?,
    selectedLabel: String,
    unselectedLabel: String,
    accessory: ListItemAccessory?,
    leadingControl: ListItemControl?,
    trailingControl: ListItemControl?,
    minHeight: Dp,
    startPadding: Dp,
    endPadding: Dp,
    forceClickable: Boolean,
    largeFont: Boolean,
    overline: String?,
    title: ItemTitle,
    titleColor: Color?,
    supportingContent: SupportingContent?,
    trailingText: String?,
    trailingLabel: TrailingLabel?,
    trailingIcon: TrailingIcon?,
) {
    // Either flag is enough: with clickable false and forceClickable true, a switch still toggles.
    val interactive = clickable || forceClickable
    // Null leaves the row with no state text; for example, checked true reads selectedLabel and
    // checked false reads unselectedLabel.
    val stateText = checked?.let { if (it) selectedLabel else unselectedLabel }
    // listOfNotNull drops any null that createLabelAction returns, so the row may offer two, one
    // or no custom actions.
    val actions = listOfNotNull(
        createLabelAction(leadingControl, selectedLabel),
        createLabelAction(trailingControl, selectedLabel),
    )
    // With mergeDescendants the row becomes one accessibility node, so its text and controls are
    // read together with the state and actions set below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .padding(start = startPadding, end = endPadding)
            .semantics(mergeDescendants = true) {
                // Each property is set only when there is something to set, so a row with no
                // checked state or no actions carries neither.
                if (stateText != null) stateDescription = stateText
                if (actions.isNotEmpty()) customActions = actions
            },
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A missing control adds no child, and spacedBy only spaces children that are present, so
        // no empty gap appears.
        if (leadingControl != null) {
            ListItemControlView(leadingControl, interactive)
        }
        // weight(1f) gives the panel all the width the controls leave, which keeps the trailing
        // control at the row's end.
        renderPanel(
            modifier = Modifier.weight(1f),
            stacked = largeFont,
            overline = overline,
            title = title,
            titleColor = titleColor,
            supportingContent = supportingContent,
            trailingText = trailingText,
            trailingLabel = trailingLabel,
            trailingIcon = trailingIcon,
        )
        // The trailing control gets the same enabled flag as the leading one.
        if (trailingControl != null) {
            ListItemControlView(trailingControl, interactive)
        }
    }
}

/** One control of a list item, reacting while [enabled]. */
@Composable
private fun ListItemControlView(control: ListItemControl, enabled: Boolean) {
    // Checkbox, switch and toggle-button kinds ignore the boolean they receive and call the
    // control's own onClick. ScaffoldParams and ToggleItem pass that boolean to their callback and
    // also need their own enabled flag. Icon and badge kinds ignore enabled. The ListItemData
    // radio takes no taps of its own.
    when (control) {
        is CheckboxControl -> Checkbox(checked = control.selected, onCheckedChange = { control.onClick() }, enabled = enabled)
        is SwitchControl -> Switch(checked = control.selected, onCheckedChange = { control.onClick() }, enabled = enabled)
        is ScaffoldParams -> Switch(checked = control.checked, onCheckedChange = control.onCheckedChange, enabled = enabled && control.enabled)
        is RadioControl -> RadioButton(selected = control.selected, onClick = control.onClick, enabled = enabled)
        is app.listitems.ListItemData -> RadioButton(selected = control.selected, onClick = null, enabled = enabled)
        is BadgeContent -> Icon(
            androidx.compose.ui.res.painterResource(control.icon),
            contentDescription = null,
            tint = control.tint ?: androidx.compose.material3.LocalContentColor.current,
        )
        is ButtonControl -> IconToggleButton(checked = control.selected, onCheckedChange = { control.onClick() }, enabled = enabled) {
            // An unselected toggle button shows no icon.
            if (control.selected) Icon(Icons.Filled.Check, contentDescription = null)
        }
        is IconControl -> Icon(
            androidx.compose.ui.res.painterResource(control.iconRes),
            contentDescription = null,
            tint = control.tint ?: androidx.compose.material3.LocalContentColor.current,
        )
        is SlotControl -> app.ui11.invokeContent(control.content, androidx.compose.runtime.currentComposer, 0)
        is ToggleItem -> Switch(checked = control.checked, onCheckedChange = control.onToggle, enabled = enabled && control.enabled)
        is ContentSlot -> app.ui11.invokeContent(control.content, androidx.compose.runtime.currentComposer, 0)
        is app.wrapper.ItemIcon -> if (control.selected) {
            // Copying the icon to a local lets the null check carry over to the painterResource
            // call.
            val icon = control.icon
            if (icon != null) {
                Icon(androidx.compose.ui.res.painterResource(icon), contentDescription = null)
            } else {
                // When the item has no icon of its own, a check mark is shown instead; an
                // unselected ItemIcon draws nothing.
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        }
        is BadgeContent2 -> Row(verticalAlignment = Alignment.CenterVertically) {
            // The dot is 8dp wide with 4dp on each side, so it takes 16dp of width before the
            // label.
            androidx.compose.foundation.layout.Box(
                Modifier
                    .padding(horizontal = 4.dp)
                    .size(8.dp)
                    .background(control.color, androidx.compose.foundation.shape.CircleShape),
            )
            // With a null label only the dot is drawn.
            val label = control.label
            if (label != null) {
                androidx.compose.material3.Text(label)
            }
        }
        is LinkControl -> {
            // The arrow takes taps only when a callback exists and the row is interactive;
            // otherwise it is drawn without any tap handling.
            val onClick = control.onClick
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = if (onClick != null && enabled) Modifier.clickable(onClick = onClick) else Modifier,
            )
        }
    }
}
