package core.lazy;

import collections.EnumEntries;
import app.ui10.TextHelpers;

/**
 * Ordinals index LazyModeMappings, so reordering constants changes which switch case runs.
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());

    LazyMode() {
    }
}
