/*
 * Builds an option card and its parts from the section objects it is given. OptionCardLayout
 * stacks the header row (title plus an optional switch), the subtitle, the choice list, the slider
 * and the divider, skipping each part that is not given. ChoiceList turns text or icon choices
 * into radio rows, which ChoiceRow draws, and SliderBlock puts a slider above the label of its
 * current step. DropdownSelector is a separate read-only dropdown whose open or closed state lives
 * only inside it.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.cards.config.ChoiceSection
import app.ui.cards.config.SliderSection
import app.ui.cards.config.ToggleHeader
import app.ui.choice.IconChoiceItems
import app.ui.choice.TextChoiceItems
import app.ui11.AppText
import theme.AppTheme

/**
 * An option card: its [title] with the header switch [toggle], the [subtitle] under it, then its
 * [choices] or [slider] (each only when given), and a divider below when [showDivider].
 */
@Composable
fun OptionCardLayout(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    toggle: ToggleHeader? = null,
    choices: ChoiceSection? = null,
    slider: SliderSection? = null,
    showDivider: Boolean = false,
) {
    // The theme's small spacing goes only between parts that are actually drawn, so an omitted
    // subtitle or section leaves no empty gap.
    Column(
        modifier = modifier.fillMaxWidth().padding(AppTheme.dimensions.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.smallSpacing),
    ) {
        // The title is weighted to take the free width, which pushes the spinner and switch to the
        // end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(modifier = Modifier.weight(1f), text = title, style = AppTheme.typography.title)
            if (toggle != null) {
                // While a toggle is loading, the spinner is shown and the switch is disabled, so
                // it cannot be flipped again until the change settles.
                if (toggle.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.padding(end = 8.dp), strokeWidth = 2.dp)
                }
                Switch(checked = toggle.checked, onCheckedChange = toggle.onCheckedChange, enabled = !toggle.isLoading)
            }
        }
        if (subtitle != null) {
            AppText(text = subtitle, style = AppTheme.typography.body, color = AppTheme.colors.secondaryText)
        }
        if (choices != null) {
            ChoiceList(choices)
        }
        if (slider != null) {
            SliderBlock(slider)
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

/** The choices of [section]: one selectable row per choice, with its label and description when it has them. */
@Composable
private fun ChoiceList(section: ChoiceSection) {
    Column(modifier = Modifier.fillMaxWidth().selectableGroup()) {
        // The label order differs by kind: text choices prefer the section's label and fall back
        // to the item's text, while icon choices prefer the item's text, then the label, then an
        // empty string.
        when (val items = section.items) {
            is TextChoiceItems -> items.items.forEach { item ->
                ChoiceRow(
                    selected = item.id == section.selectedId,
                    enabled = section.enabled && item.enabled,
                    text = section.labels[item.id] ?: item.text,
                    description = section.descriptions[item.id],
                    onClick = { section.onSelect(item.id) },
                )
            }
            is IconChoiceItems -> items.items.forEach { item ->
                ChoiceRow(
                    selected = item.id == section.selectedId,
                    enabled = section.enabled && item.enabled,
                    text = item.text ?: section.labels[item.id].orEmpty(),
                    description = section.descriptions[item.id],
                    icon = item.icon,
                    onClick = { section.onSelect(item.id) },
                )
            }
            // With no items the group column stays empty, so the card shows no choices.
            null -> Unit
        }
    }
}

@Composable
private fun ChoiceRow(selected: Boolean, enabled: Boolean, text: String, description: String?, icon: Int? = null, onClick: () -> Unit) {
    // The whole row is the selectable target with a radio button role, so a tap anywhere on the
    // row selects the choice.
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button's onClick is null so that it does not handle taps itself and only the
        // row's selectable handles them.
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        // A resource id of 0 is Android's null id, so it is treated the same as having no icon.
        if (icon != null && icon != 0) {
            Icon(painterResource(icon), contentDescription = null)
        }
        Column {
            AppText(text = text, style = AppTheme.typography.body)
            // A null or empty description adds no caption line.
            if (!description.isNullOrEmpty()) {
                AppText(text = description, style = AppTheme.typography.caption, color = AppTheme.colors.secondaryText)
            }
        }
    }
}

/** The slider of [section], with the label of the step it stands on under it. */
@Composable
private fun SliderBlock(section: SliderSection) {
    val range = section.range
    // Negative step counts are raised to 0, and the slider can only be moved when the section is
    // enabled and no change is loading.
    Slider(
        value = range.value,
        onValueChange = section.onValueChange,
        valueRange = range.min..range.max,
        steps = range.steps.coerceAtLeast(0),
        enabled = section.enabled && !section.isLoading,
    )
    // The label index is the distance from the minimum, truncated: with a minimum of 16 and a
    // value of 18.7 the index is 2. An index past the list, or an empty label list, gives null and
    // no caption.
    val stepLabel = section.labels.getOrNull((range.value - range.min).toInt())
    if (stepLabel != null) {
        AppText(text = stepLabel, style = AppTheme.typography.caption)
    }
}

/** A dropdown of [items] showing the one of [selectedId]; picking one hands its id to [onItemSelected]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownSelector(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    items: TextChoiceItems,
    selectedId: String,
    onItemSelected: (String) -> Unit,
) {
    // The expanded flag is kept only in this composition and starts closed, so callers never see
    // whether the menu is open.
    var expanded by remember { mutableStateOf(false) }
    // A selectedId that matches no item shows an empty field instead of failing.
    val selectedText = items.items.firstOrNull { it.id == selectedId }?.text.orEmpty()
    // Requests to open or close the menu are ignored while the selector is disabled, so a disabled
    // dropdown never opens.
    ExposedDropdownMenuBox(
        modifier = modifier,
        expanded = expanded,
        onExpandedChange = { if (enabled) expanded = it },
    ) {
        // The field is read-only and anchored as a non-editable menu anchor, so tapping it opens
        // the menu instead of a keyboard.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled),
            value = selectedText,
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
        )
        // Dismissing the menu only closes it, and the selection stays unchanged.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Choosing an item closes the menu first and then reports the item's id; disabled
            // items cannot be chosen.
            items.items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.text) },
                    enabled = item.enabled,
                    onClick = {
                        expanded = false
                        onItemSelected(item.id)
                    },
                )
            }
        }
    }
}
