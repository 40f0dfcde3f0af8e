package geojson

/**
 * A GeoJSON feature as app.settings.actions.ShopNavigationAction passes it on to the routine
 * screen (its `activity`). It is seen there only in a parameter and a cast, so it has no members.
 */
class GeoJsonFeature
