package core.lazy;

import collections.EnumEntries;
import app.ui10.TextHelpers;

public enum DiagnosticSeverity {
    WARNING,
    ERROR,
    HIDDEN;

    /**
     * Built once from values(), which lists constants in declaration order.
     */
    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());

    DiagnosticSeverity() {
    }
}
