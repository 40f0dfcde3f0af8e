/*
 * Builds the sync-dry card as one AppCard. It shows a headline, then one row per setting item with
 * an optional icon and divider, then whichever of the drying and total times the observed state
 * holds.
 */
package cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.di.lambdas.FavoriteCardHeadlineData
import app.di.lambdas.FavoriteSettingItem
import app.drying.sync.DorreVoViewModel
import app.drying.sync.DorreVoViewState

/**
 * The sync-dry card of the DorreVo screen: its [header] headline over one row per setting item
 * (icon and label), then the drying and total times the state holds.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun syncDryCard(
    dorreVoViewModel: DorreVoViewModel,
    labelResolver: LabelResolver,
    header: FavoriteCardHeadlineData,
    settingItems: List<FavoriteSettingItem>,
    dorreVoState: State<DorreVoViewState?>,
) {
    // The padding sits outside the card, so the card is inset by 16dp from its parent.
    AppCard(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = header.headLine,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(16.dp).semantics {
                // Screen readers hear the headline's own description when one is given, otherwise
                // the headline text.
                contentDescription = header.headLineContentDescription ?: header.headLine
            },
        )
        // Each row is announced by the item's accessibility label.
        settingItems.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                    .semantics { contentDescription = item.accessibilityLabel },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // A null icon leaves the row with only its label.
                item.settingIcon?.let { icon ->
                    Image(painterResource(icon), contentDescription = item.iconDescription, modifier = Modifier.size(24.dp))
                }
                Text(item.settingLabel)
            }
            // The divider sits after the row, outside the row's padding, so it spans the card's
            // width.
            if (item.hasDivider) HorizontalDivider()
        }
        // Reading the state here redraws the times when it changes; a null state or null resources
        // gives no times.
        val resources = dorreVoState.value?.resources
        // Missing times are dropped, so with only a drying time, one text shows. An empty
        // description falls back to the time's value.
        listOfNotNull(resources?.dryingTime, resources?.totalTime).forEach { time ->
            Text(
                text = time.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                    .semantics { contentDescription = time.description.ifEmpty { time.value } },
            )
        }
    }
}
