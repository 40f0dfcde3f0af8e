package app.about

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.cleaning.CleaningArea
import app.zones.ZoneEventSource

/**
 * Draws a zone of the map: the outline of the bounds that [source] gives for the zone (and for each
 * of its sub-zones); a zone without known bounds draws nothing.
 */
class ViewActionHandler(
    private val zone: Pair<CleaningArea, List<CleaningArea>>,
    private val source: ZoneEventSource,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        for (area in listOf(zone.first) + zone.second) {
            val bounds = source.zoneBounds(area) ?: continue
            scope.drawRect(
                color = Color.Gray,
                topLeft = bounds.topLeft,
                size = bounds.size,
                style = Stroke(width = 2f),
            )
        }
    }
}
