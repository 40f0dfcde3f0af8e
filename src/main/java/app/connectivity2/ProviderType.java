package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

/**
 * Provider keys. ALL is only a selector in dispatch and is not meant to be a key.
 */
public enum ProviderType {
    FIREBASE,
    DATADOG,
    ALL;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    ProviderType() {
    }
}
