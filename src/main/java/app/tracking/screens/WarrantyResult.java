/*
 * Five outcomes of a warranty lookup; ENTRIES caches them in declaration order.
 */
package app.tracking.screens;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum WarrantyResult {
    SUCCESS,
    ERROR,
    INVALID_DATA,
    APPLIANCE_NOT_FOUND,
    LEARN_MORE;

    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());
}
