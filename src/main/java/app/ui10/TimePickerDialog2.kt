package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.appliance.ui3.TimePickerOptions
import app.listitem.ItemTitle
import components.ContentListItem
import listitem.ListItemTrailing
import theme.AppTheme

/** The app theme's background colour (the settings screens read it from the current theme). */
internal val AppTheme.background: Color
    get() = colors.background

/** The app theme's colour of secondary text. */
internal val AppTheme.textSecondary: Color
    get() = colors.textSecondary

/**
 * A time field: a list item with [label] as its caption and the chosen time ([value]) as its
 * title, [trailing] at its end; tapping it while not [disabled] opens the time picker
 * ([onClick]). [showSeconds] is kept for the picker's form (the system picker chooses hours and
 * minutes only).
 */
@Composable
internal fun TimePickerDialog2(
    modifier: Modifier = Modifier,
    disabled: Boolean,
    label: String,
    value: ItemTitle,
    trailing: ListItemTrailing? = null,
    showSeconds: Boolean = false,
    onClick: TimePickerOptions,
) {
    ContentListItem(
        modifier = modifier,
        disabled = disabled,
        caption = label,
        title = value,
        trailing = trailing,
        onClick = onClick,
    )
}
