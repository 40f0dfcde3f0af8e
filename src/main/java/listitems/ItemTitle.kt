package listitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.listitem.BadgeContent
import itemparts.DescriptionContent
import itemparts.HeaderContent
import itemparts.ItemBadge
import theme.AppTheme

/**
 * A list item: its [header] over its [description], the [trailing] badge at the end (a switch in
 * the badge's state), and a divider under it unless [showDivider] is false.
 */
@Composable
fun ItemTitle(
    modifier: Modifier = Modifier,
    header: HeaderContent,
    description: DescriptionContent,
    trailing: ItemBadge,
    showDivider: Boolean = true,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = header.itemMode, style = AppTheme.typography.body)
                Text(text = description.text, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
            }
            Switch(checked = trailing.isActive, onCheckedChange = { trailing.onClick() })
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

/**
 * A list item that the whole row opens: its [header], the [trailing] badge's icon at the end (in
 * the badge's tint, where it has one), [onClick] on a tap anywhere on the row, and a divider under
 * it unless [showDivider] is false (the consent page's manage row, app.consent.onboarding).
 */
@Composable
fun ItemTitle(
    modifier: Modifier = Modifier,
    header: HeaderContent,
    trailing: BadgeContent,
    onClick: () -> Unit,
    showDivider: Boolean = true,
) {
    Column(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = header.itemMode, style = AppTheme.typography.body, modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(trailing.icon),
                contentDescription = null,
                colorFilter = trailing.tint?.let { ColorFilter.tint(it) },
            )
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}
