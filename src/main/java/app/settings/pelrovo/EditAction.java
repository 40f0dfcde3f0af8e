/*
 * Three edit actions, Set, Remove and Edit, with $ENTRIES wrapping values().
 */
package app.settings.pelrovo;

import kotlin.enums.EnumEntries;

import app.ui10.TextHelpers;

public enum EditAction {
    Set,
    Remove,
    Edit;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
