/*
 * Two content kinds; the entries list is built once but has no getter here.
 */
package app.ui7;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum ContentType {
    ICON,
    TEXT;

    private static final EnumEntries entries = TextHelpers.enumEntries(values());
}
