/*
 * Builds a vertical list of setting items: an optional title from emptyCard, then one row per item
 * with an optional icon and a label. Each row carries its own accessibility label, and an item can
 * ask for a divider after it.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.di.lambdas.EmptyCard
import app.di.lambdas.FavoriteSettingItem
import surfaces.BackgroundType

/**
 * A panel listing [settingItems] (icon and label, with a divider where the item asks for one),
 * headed by the title of [emptyCard] when there is one. [isExpandable] and [background] are the
 * panel's style.
 */
@Composable
fun SheetPanel(
    modifier: Modifier = Modifier,
    emptyCard: EmptyCard? = null,
    settingItems: List<FavoriteSettingItem>,
    isExpandable: Boolean = false,
    background: BackgroundType? = null,
) {
    // spacedBy(8dp) puts 8dp between every child of the column, including between a row and the
    // divider below it.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title shows only when both emptyCard and its title are non-null.
        emptyCard?.title?.let { Text(text = it, style = MaterialTheme.typography.titleSmall) }
        // With an empty settingItems list, only the title, if any, is shown.
        settingItems.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).semantics { contentDescription = item.accessibilityLabel },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // settingIcon is a drawable resource loaded through painterResource. Without one,
                // the label starts the row.
                item.settingIcon?.let { Image(painter = painterResource(it), contentDescription = item.iconDescription) }
                Text(text = item.settingLabel, style = MaterialTheme.typography.bodyMedium)
            }
            // Each item decides its own divider, so a divider can also follow the last item.
            if (item.hasDivider) {
                HorizontalDivider()
            }
        }
    }
}
