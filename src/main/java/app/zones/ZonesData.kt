/*
 * Bundles styling values for zone labels: typography, paddings, shadow, painters for regular, eco
 * and power modes, and separate label and text colors for clean and avoid zones. It also picks the
 * size for a zone from its CleanState.
 */
package app.zones

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.Painter as PainterResource
import androidx.compose.ui.graphics.Shadow
import app.zone2.CleanState

internal data class ZonesDataImpl(
    val labelTypography: TextStyle,
    val labelVerticalPadding: Dp,
    val iconStartMargin: Dp,
    val labelShadow: Shadow,
    val rvcHasPowerLevels: Boolean,
    val rvcEcoMode: Boolean?,
    val rvcModeRegularR: PainterResource,
    val rvcModeEcoR: PainterResource,
    val rvcModePowerR: PainterResource,
    val textMargin: Dp,
    val size16: Dp,
    val cleanZoneLabelColor: Color,
    val avoidZoneLabelColor: Color,
    val cleanZoneLabelTextColor: Color,
    val avoidZoneLabelTextColor: Color,
) {
    /**
     * A hidden zone gets 0.dp so it takes no space; any other zone gets size16, whatever value the
     * caller supplied.
     */
    fun sizeFor(zoneType: CleanState): Dp {
        return if (zoneType.isHidden()) 0.dp else size16
    }
}
