/*
 * Enumerates three severities, WARNING, ERROR and HIDDEN; ENTRIES caches them in declaration
 * order.
 */
package core.lazy;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DiagnosticSeverity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    DiagnosticSeverity() {
    }
}
