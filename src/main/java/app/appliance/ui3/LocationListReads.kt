package app.appliance.ui3

import androidx.compose.ui.unit.Dp
import app.core.Callback
import geojson.GeoFeature
import geojson.Place
import tokens.AppSpacing
import androidx.navigation.NavController

/** A place's address as the location list reads it: its geometry (address and label). */
internal val GeoFeature.address: GeoFeature.Geometry?
    get() = geometry

/** The description line of a place's row: its address. */
internal val GeoFeature.Geometry.description: String?
    get() = address

/** A place's id in the location list: its address (a search result has no server id). */
internal val GeoFeature.id: String?
    get() = geometry?.address

/** The list's padding: the theme's horizontal padding, top and bottom spacing. */
internal fun AppSpacing.horizontal(): Dp = horizontal

internal fun AppSpacing.top(): Dp = topSpacing

internal fun AppSpacing.bottom(): Dp = bottomSpacing()

/**
 * The location row's launcher (app.cleaning.ui.RouteLauncher, kind 2) with the list's sheet
 * callback: the callback is kept as the launcher's Callback and handed the sheet state unchanged.
 */
internal fun RouteLauncher(
    host: Any?,
    item: Any?,
    enabled: Boolean,
    onSelect: Function1<Place, Unit>,
    navigator: NavController,
    kind: Int,
): app.cleaning.ui.RouteLauncher =
    app.cleaning.ui.RouteLauncher(host, item, enabled, SheetCallback(onSelect), navigator, kind)

/** The list's sheet callback as a launcher's [Callback]: it forwards what it is handed. */
private class SheetCallback(val target: Function1<*, *>) : Callback, (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }
}
