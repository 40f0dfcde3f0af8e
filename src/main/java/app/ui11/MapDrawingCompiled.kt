/*
 * These are overloads of the map drawing composables with the same names and parameters, plus a
 * Composer and a changed flag. Each one forwards its arguments in the same order to
 * MapScreenCompose and passes the composer along. Only drawRoomLabels changes its arguments on the
 * way: it converts its colours.
 */
package app.ui11

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import app.map.MapMode
import app.map2.MapScreenCompose
import app.mapdata.MapArea
import app.mapdata.MapLabel
import app.mapdata.MapRoomArea
import app.maplayers.MapLayerVisibility

// The compiled forms (an explicit Composer) of the map drawing, as hand-compiled composables
// (app.map2.ScreenLambda2) call them; MapScreenCompose hands each call to the composable.

fun drawMapLayers(
    layers: List<MapArea>, avoidZones: List<MapArea>, virtualWalls: List<MapArea>, path: List<Offset>, mode: MapMode,
    scale: Float, carpets: List<MapArea>, doors: List<MapArea>, bounds: Rect, labels: List<MapLabel>, composer: Composer, changed: Int,
) {
    // All ten map arguments keep the order of the composable drawMapLayers.
    MapScreenCompose.drawMapLayers(layers, avoidZones, virtualWalls, path, mode, scale, carpets, doors, bounds, labels, composer)
}

fun drawRoomLabels(
    rooms: List<MapRoomArea>, scale: Float, zoom: Float, roomSelection: Set<Int>, context: Context, background: Color,
    textColor: Color, showFloorType: Boolean, composer: Composer, changed: Int,
) {
    // Both colours go over as the Long bit pattern of Color.value, which is a packed ULong. The
    // receiving side has to rebuild them from those bits.
    MapScreenCompose.drawRoomLabels(
        rooms, scale, zoom, roomSelection, context, background.value.toLong(), textColor.value.toLong(), showFloorType, composer,
    )
}

/**
 * The layer visibility and the mode pass through unchanged.
 */
fun drawChargers(chargers: List<Offset>, scale: Float, layers: MapLayerVisibility, mode: MapMode, composer: Composer, changed: Int) {
    MapScreenCompose.drawChargers(chargers, scale, layers, mode, composer)
}

/**
 * A null position and a null dock are forwarded as they are, so the choice between them happens in
 * the drawing code.
 */
fun drawRobot(position: Offset?, dock: Offset?, highlighted: Boolean, scale: Float, composer: Composer, changed: Int) {
    MapScreenCompose.drawRobot(position, dock, highlighted, scale, composer)
}
