/*
 * An enum of the two GeoJSON geometry types, Point and Polygon, each paired with its type string.
 * getEntries returns the entry list, which is built once from values().
 */
package geojson;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum GeoJsonType {
    Point("Point"),
    Polygon("Polygon");

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final Companion Companion = new Companion();
    private final String stringValue;

    GeoJsonType(String stringValue) {
        this.stringValue = stringValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getStringValue() {
        return this.stringValue;
    }
}
