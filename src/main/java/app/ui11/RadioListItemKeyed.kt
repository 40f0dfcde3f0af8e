/*
 * Draws one option of a radio list as a single row: an optional icon, the title with an optional
 * subtitle, an optional trailing key text and the radio button. The whole row takes the tap and
 * carries the radio role, while the button itself only shows the selection. The row's background
 * is chosen from the colour role the caller passes.
 */
package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.progress.MaterialTheme
import androidx.compose.foundation.background
import theme.AppTheme
import tokens.AppTypography

/**
 * A radio row of a list of options: the optional icon [iconRes], the [title] over the [subTitle],
 * the radio button showing [isSelected], and, where [showTrailingComponent], the option's
 * [keyText] at the row's end. The row is drawn on the colour role [baseTextColor]; a tap runs
 * [onItemClick].
 */
@Composable
fun RadioListItem(
    title: String,
    subTitle: String,
    isSelected: Boolean,
    showTrailingComponent: Boolean = false,
    iconRes: Int? = null,
    keyText: String = "",
    baseTextColor: MaterialTheme = MaterialTheme.OnSurface,
    modifier: Modifier = Modifier,
    onItemClick: () -> Any?,
) {
    // The when has no else branch, so it must name each MaterialTheme entry. OnSurface rows sit on
    // the surface colour and OnBackground rows on the background colour.
    val background = when (baseTextColor) {
        MaterialTheme.OnSurface -> AppTheme.colors.surface
        MaterialTheme.OnBackground -> AppTheme.colors.background
    }
    val typography = AppTheme.typography as AppTypography
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .selectable(selected = isSelected, role = Role.RadioButton, onClick = { onItemClick() })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no iconRes, neither the icon nor its spacer is drawn, so the text starts right at
        // the padding.
        iconRes?.let {
            Icon(painter = painterResource(it), contentDescription = null, tint = AppTheme.colors.iconTint)
            HorizontalSpacer(16)
        }
        // The weight gives this column all the width left over, which pushes the key text and the
        // radio button to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = typography.body, color = AppTheme.colors.text)
            // A subtitle that is empty or only whitespace draws no second line.
            if (subTitle.isNotBlank()) {
                Text(text = subTitle, style = typography.body, color = AppTheme.colors.onSurfaceVariant)
            }
        }
        // The key text needs both the flag and a non-blank keyText.
        if (showTrailingComponent && keyText.isNotBlank()) {
            HorizontalSpacer(8)
            Text(text = keyText, style = typography.body, color = AppTheme.colors.text)
        }
        // With onClick set to null, the button does not handle taps itself, so only the row's
        // selectable reacts.
        RadioButton(selected = isSelected, onClick = null)
    }
}
