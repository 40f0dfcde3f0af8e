package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cards.CardAction
import app.cards.TagAction
import app.cards.TagStyle
import theme.AppTheme

/** Lists of tags, under the name app.ui10.UiHelpers calls them by. */
object UiListUtils {

    /**
     * The card actions [items] as tags side by side (wrapping): each its icon and label, filled
     * when its style is Emphasis; a tap runs its action. Actions that are no tags are left out.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ShowTagList(items: List<CardAction>) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items.filterIsInstance<TagAction>().forEach { tag ->
                AssistChip(
                    onClick = tag.onClick,
                    label = { Text(tag.label) },
                    leadingIcon = tag.icon?.let { icon ->
                        { Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp)) }
                    },
                    colors = if (tag.style == TagStyle.Emphasis) {
                        AssistChipDefaults.assistChipColors(containerColor = AppTheme.colors.primary, labelColor = AppTheme.colors.onPrimary)
                    } else {
                        AssistChipDefaults.assistChipColors()
                    },
                )
            }
        }
    }

    /** The zones' labels ([ZoneLabels]) in compiled form. */
    @JvmStatic
    fun zoneLabels(zones: List<Pair<mapmodel.MapZone, androidx.compose.ui.graphics.Path>>, callbacks: app.mapui.MapCallbacks, composer: androidx.compose.runtime.Composer, changed: Int) {
        composeInline(composer, changed) { ZoneLabels(zones, callbacks) }
    }
}
