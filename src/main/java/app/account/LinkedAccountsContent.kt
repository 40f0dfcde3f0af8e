/*
 * Composable that lays out a centred column. The column holds an icon with a secondary text line
 * beneath it, then the title, and then a clickable linked-account row when showLinkedAcc is true.
 * Spacing, typography, colours and icon size come from the app theme, cast to the app's own token
 * types.
 */
package app.account

import androidx.compose.ui.Alignment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui10.LinkedAccountItem
import app.ui10.IconView
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import app.theme.tokens.DimensProvider
import ui.button.ThemeVariant
import app.ui11.isDarkMode
import app.ui11.ImageResources

@Composable
fun LinkedAccountsContent(
    title: String,
    showLinkedAcc: Boolean,
    accountEmail: String,
    iconResId: Int,
    isEnabled: Boolean,
    onLinkedAccountsClick: () -> Unit,
    text: String
) {
    // The cast expects AppTheme.spacing to be an AppSpacing. Any other type throws
    // ClassCastException during composition.
    val spacing = AppTheme.spacing as AppSpacing
    Column(
        modifier = Modifier.padding(vertical = spacing.verticalPadding(), horizontal = spacing.horizontalPadding()),
        verticalArrangement = Arrangement.spacedBy(spacing.sectionSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner column groups the icon and its text with item spacing. The outer column
        // separates that group from the title and the account row with section spacing.
        Column(
            verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconView(
                modifier = Modifier.testTag("EmptyCardIcon"),
                painter = ImageResources.painter(iconResId)
            )
            // The text parameter is shown here under the icon, while title is placed after this
            // group.
            Text(
                text = text,
                style = (AppTheme.typography as AppTypography).bodyStyle(),
                color = AppTheme.colors().textSecondary()
            )
        }
        Text(
            text = title,
            style = (AppTheme.typography as AppTypography).titleStyle(),
            color = AppTheme.colors().textPrimary()
        )

        // The same iconResId feeds both the icon above and this row. isEnabled and
        // onLinkedAccountsClick have an effect only when the row is shown.
        if (showLinkedAcc) {
            // The theme variant is the opposite of the current mode: dark mode gives LIGHT and
            // light mode gives DARK.
            LinkedAccountItem(
                modifier = Modifier.testTag("LinkedAccountsView linked Google Account"),
                description = accountEmail,
                imageResId = iconResId,
                themeVariant = if (isDarkMode()) ThemeVariant.LIGHT else ThemeVariant.DARK,
                isEnabled = isEnabled,
                oldStyle = false,
                size = (AppTheme.dimens as DimensProvider).linkedIconSize(),
                onClick = onLinkedAccountsClick
            )
        }
    }
}
