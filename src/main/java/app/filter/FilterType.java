/*
 * Seven filter kinds ending with NotSet; entries keeps all seven in declaration order.
 */
package app.filter;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterType {
    Dust,
    Particle,
    Odor,
    Humidity,
    MultiLayer,
    PreFilter,
    NotSet;

    private static final EnumEntries entries =
            EnumEntriesKt.enumEntries(values());
}
