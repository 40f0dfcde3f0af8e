package app.components

import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.spaces.SpaceDetails
import java.text.DecimalFormat

/**
 * The details row of a space: its name, and below it its area in the area's unit (as the air
 * purifier's location row writes it: no grouping, at most one fraction digit).
 */
@Composable
fun SpaceDetailsContent(details: SpaceDetails, resolver: LabelResolver) {
    val area = details.area
    val areaText = if (area != null) {
        val format = DecimalFormat()
        format.isGroupingUsed = false
        format.maximumFractionDigits = 1
        format.isDecimalSeparatorAlwaysShown = false
        resolver.format(area.unitKey, arrayOf(format.format(area.value)))
    } else {
        null
    }
    ListRow(
        title = ItemTitle(details.name),
        description = areaText?.takeIf { it.isNotBlank() }?.let { ItemDescription(it) },
    )
}
