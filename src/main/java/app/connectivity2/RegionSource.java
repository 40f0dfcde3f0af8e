package app.connectivity2;

import app.ui10.TextHelpers;

/**
 * Says where the region value comes from.
 */
public enum RegionSource {
    CURRENT_CLOUD,
    USER_REGION;

    private static final wA.a_2 $ENTRIES = TextHelpers.enumEntries(values());

    RegionSource() {
    }
}
