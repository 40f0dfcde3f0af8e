/*
 * Maps ScreenId ordinals to cases: DELETE_ACCOUNT is 1, CHANGE_COUNTRY_DELETE_ACCOUNT is 2,
 * MISSING_COUNTRY_DELETE_ACCOUNT is 3, and every other screen is 0.
 */
package app.country;

import app.onboarding.ScreenId;

// Ordinal lookup table for switches over the delete-account screens
public abstract class DeleteAccountMessageMaps {

    public static final int[] $SwitchMap$app$onboarding$ScreenId;

    static {
        int[] map = new int[ScreenId.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, leaving that slot at 0 while
        // later entries still fill.
        try {
            map[ScreenId.DELETE_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenId.CHANGE_COUNTRY_DELETE_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenId.MISSING_COUNTRY_DELETE_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$ScreenId = map;
    }
}
