package app.connectivity2;

import app.ui10.TextHelpers;

/**
 * Provider keys. ALL is only a selector in dispatch and is not meant to be a key.
 */
public enum ProviderType {
    FIREBASE,
    DATADOG,
    ALL;

    private static final wA.a_2 $ENTRIES = TextHelpers.enumEntries(values());

    ProviderType() {
    }
}
