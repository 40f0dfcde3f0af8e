package app.ui.content

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.MapType

/**
 * The setters of the map node's properties, merged by the original build into one class,
 * as maps-compose's map updater sets them: [kind] picks the property of [map] that a new
 * value goes to (0 style, 1 map type, 2/3 max/min zoom, 4 colour scheme, 5 content padding, 6-15
 * the UI settings: compass, level picker, toolbar, location button, rotate, scroll, scroll while
 * zooming, tilt, zoom controls, zoom gestures; 16 location source, 17 buildings, 18 indoor, 19 my
 * location, 20 traffic, 21 camera bounds). A value of another type leaves the map as it is.
 */
internal class MapPropertySetter(private val map: GoogleMap, private val kind: Int) : (ComposeUiNode, Any?) -> Unit {

    @SuppressLint("MissingPermission")
    override fun invoke(node: ComposeUiNode, value: Any?) {
        val settings = map.uiSettings
        val flag = value as? Boolean
        when (kind) {
            0 -> map.setMapStyle(value as? MapStyleOptions)
            1 -> when (value) {
                is MapType -> map.mapType = value.value
                is Int -> map.mapType = value
            }
            2 -> (value as? Float)?.let { map.setMaxZoomPreference(it) }
            3 -> (value as? Float)?.let { map.setMinZoomPreference(it) }
            4 -> (value as? Int)?.let { map.mapColorScheme = it }
            5 -> (value as? PaddingValues)?.let { padding ->
                val density = node.density
                val direction: LayoutDirection = node.layoutDirection
                with(density) {
                    map.setPadding(
                        padding.calculateLeftPadding(direction).roundToPx(),
                        padding.calculateTopPadding().roundToPx(),
                        padding.calculateRightPadding(direction).roundToPx(),
                        padding.calculateBottomPadding().roundToPx(),
                    )
                }
            }
            6 -> flag?.let { settings.isCompassEnabled = it }
            7 -> flag?.let { settings.isIndoorLevelPickerEnabled = it }
            8 -> flag?.let { settings.isMapToolbarEnabled = it }
            9 -> flag?.let { settings.isMyLocationButtonEnabled = it }
            10 -> flag?.let { settings.isRotateGesturesEnabled = it }
            11 -> flag?.let { settings.isScrollGesturesEnabled = it }
            12 -> flag?.let { settings.isScrollGesturesEnabledDuringRotateOrZoom = it }
            13 -> flag?.let { settings.isTiltGesturesEnabled = it }
            14 -> flag?.let { settings.isZoomControlsEnabled = it }
            15 -> flag?.let { settings.isZoomGesturesEnabled = it }
            16 -> map.setLocationSource(value as? LocationSource)
            17 -> flag?.let { map.isBuildingsEnabled = it }
            18 -> flag?.let { map.isIndoorEnabled = it }
            19 -> flag?.let { map.isMyLocationEnabled = it }
            20 -> flag?.let { map.isTrafficEnabled = it }
            21 -> map.setLatLngBoundsForCameraTarget(value as? LatLngBounds)
        }
    }
}
