/*
 * Three kinds of parameter; the entries list is built once from values().
 */
package reflect;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParameterKind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
