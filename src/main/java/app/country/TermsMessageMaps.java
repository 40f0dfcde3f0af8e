/*
 * Maps ScreenId ordinals to cases: CHANGE_COUNTRY_TERMS is 1, MISSING_COUNTRY_TERMS is 2,
 * MISSING_REQUIRED_TERMS is 3, and all other screens are 0.
 */
package app.country;

import app.onboarding.ScreenId;

// Ordinal lookup table for switches over the terms screens
public abstract class TermsMessageMaps {

    public static final int[] $SwitchMap$app$onboarding$ScreenId;

    static {
        int[] map = new int[ScreenId.values().length];
        // Each guard swallows NoSuchFieldError, so a missing constant only zeroes its own slot.
        try {
            map[ScreenId.CHANGE_COUNTRY_TERMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenId.MISSING_COUNTRY_TERMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenId.MISSING_REQUIRED_TERMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$ScreenId = map;
    }

}
