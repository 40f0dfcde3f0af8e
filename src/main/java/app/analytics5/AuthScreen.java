package app.analytics5;

import app.ui10.w4_2;

/**
 * Auth screen being tracked: sign-in or account creation.
 */
public enum AuthScreen {
    SIGN_IN,
    CREATE_ACCOUNT;
    private static final kotlin.enums.EnumEntries $ENTRIES = w4_2.c(values());
}
