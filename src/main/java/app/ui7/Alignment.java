/*
 * Three alignment constants whose entries list is built once from values() and handed out by
 * getEntries as the same object on every call.
 */
package app.ui7;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum Alignment {
    Leading,
    Center,
    Trailing;

    private static final EnumEntries entries = TextHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
