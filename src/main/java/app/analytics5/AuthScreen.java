/*
 * The two authentication screens; $ENTRIES lists both in declaration order.
 */
package app.analytics5;

import kotlin.enums.EnumEntriesKt;

public enum AuthScreen {
    SIGN_IN,
    CREATE_ACCOUNT;
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
