/*
 * Two drying-time view kinds, ExpandedView and MeatballMenu, with $ENTRIES wrapping values().
 */
package app.settings.pelrovo;

import kotlin.enums.EnumEntries;

import app.ui10.TextHelpers;

public enum DryingTimeView {
    ExpandedView,
    MeatballMenu;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
