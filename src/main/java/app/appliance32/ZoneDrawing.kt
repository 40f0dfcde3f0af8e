package app.appliance32

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The geometry that ZoneCommandHandler's zone icon (its kind 3) draws with, under the names its
// imports give (the original build packed these values into longs).

/** Sizes of the zone icon's outline: its stroke width and its corner radius (8 dp, as app.design.Dimens gives a card). */
object Dimens {
    /** The outline's width (2 dp, as the app's other outlined progress and zone strokes). */
    val strokeWidth: Dp = 2.dp
    val cornerRadius: Dp = 8.dp
}

/** The size of a drawn shape ([packSize]: width and height). */
object ZoneDrawSizes {
    fun packSize(width: Float, height: Float): Size = Size(width, height)
}

/** A corner radius of a drawn shape ([packFloats]: x and y radius). */
object ZoneDrawCorners {
    fun packFloats(x: Float, y: Float): CornerRadius = CornerRadius(x, y)
}

/** The top left corner of a drawn shape ([packFloats]: x and y). */
object ZoneDrawOffsets {
    fun packFloats(x: Float, y: Float): Offset = Offset(x, y)
}

/**
 * The robot with the cleaning history [presetCommand] loaded with a session ([appliance]) at a time
 * ([isPresetVisible]) and whether it was kept ([isTergetTemperatureStored]): ZoneCommandHandler's
 * kind 0. The robot's model keeps the history; it has no field for the other three.
 */
@Suppress("UNUSED_PARAMETER")
fun cleaning.ApplianceWrapper.copy(
    isTergetTemperatureStored: Boolean,
    isPresetVisible: kotlinx.datetime.LocalDateTime?,
    presetCommand: wellbeing.Identifier,
    appliance: app.cleaning3.AltaRoMidas,
): cleaning.ApplianceWrapper = copy(history = presetCommand)
