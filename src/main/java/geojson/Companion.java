package geojson;

/**
 * The companion of GeoJsonType (GeoJsonType.Companion). Its callers reach the constants through
 * GeoJsonType.getEntries() and getStringValue(); the companion itself carries no members.
 */
public final class Companion {
}
