/*
 * Fixed set of six section constants. $ENTRIES wraps values() through TextHelpers.enumEntries.
 */
package app.viewmapper;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum ApplianceSection {
    Controls,
    Options,
    Wash,
    Dry,
    Pelrovo,
    Pods;

    private static final EnumEntries<ApplianceSection> $ENTRIES = TextHelpers.enumEntries(values());
}
