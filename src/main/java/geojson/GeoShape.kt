package geojson

/**
 * A shape on the map as the location screen is handed it (app/device/ui/DispatchLambda.java, branch 9): seen only
 * in that cast and parameter, no members.
 */
class GeoShape
