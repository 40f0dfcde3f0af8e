package app.connectivity2;

import app.ui10.TextHelpers;

/**
 * Backend environment selector, either TEST or PRODUCTION.
 */
public enum Environment2 {
    TEST,
    PRODUCTION;

    private static final wA.a_2 $ENTRIES = TextHelpers.enumEntries(values());

    Environment2() {
    }
}
