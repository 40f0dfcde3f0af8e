/*
 * Keys for tracking providers. In TrackingDispatcher.dispatch, ALL matches every registered
 * provider.
 */
package app.connectivity2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ProviderType {
    FIREBASE,
    DATADOG,
    ALL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ProviderType() {
    }
}
