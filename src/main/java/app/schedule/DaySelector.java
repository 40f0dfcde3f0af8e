/*
 * Two day choices, today or tomorrow, kept in declaration order.
 */
package app.schedule;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum DaySelector {
    TODAY,
    TOMORROW;

    private static final EnumEntries entries =
            TextHelpers.enumEntries(values());
}
