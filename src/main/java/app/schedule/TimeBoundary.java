/*
 * Two time boundaries, start at or finish at, kept in declaration order.
 */
package app.schedule;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum TimeBoundary {
    StartAt,
    FinishAt;

    private static final EnumEntries entries =
            TextHelpers.enumEntries(values());
}
