/*
 * Marks where a region value comes from: CURRENT_CLOUD or USER_REGION.
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum RegionSource {
    CURRENT_CLOUD,
    USER_REGION;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    RegionSource() {
    }
}
