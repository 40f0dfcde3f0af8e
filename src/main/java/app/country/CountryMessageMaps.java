/*
 * Builds two ordinal-indexed tables. The first is over OnboardingStep: NONE is 1, MISSING_COUNTRY
 * is 2 and CHANGE_COUNTRY is 3. The second is over ScreenId: CHANGE_COUNTRY_TERMS is 1 and
 * MISSING_COUNTRY_TERMS is 2. Every unlisted constant reads 0.
 */
package app.country;

import app.onboarding.OnboardingStep;
import app.onboarding.ScreenId;

// Ordinal lookup tables for switches over CountryIssue and ScreenId
public abstract class CountryMessageMaps {

    public static final int[] $SwitchMap$app$onboarding$CountryIssue;
    public static final int[] $SwitchMap$app$onboarding$ScreenId;

    static {
        // Sized to OnboardingStep.values().length, so every ordinal of that enum is a valid index.
        int[] issueMap = new int[OnboardingStep.values().length];
        try {
            // Each assignment has its own guard, so a constant missing at runtime leaves just its
            // own slot at 0 while the others still fill.
            issueMap[OnboardingStep.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            issueMap[OnboardingStep.MISSING_COUNTRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            issueMap[OnboardingStep.CHANGE_COUNTRY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$CountryIssue = issueMap;
        int[] screenMap = new int[ScreenId.values().length];
        try {
            screenMap[ScreenId.CHANGE_COUNTRY_TERMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenMap[ScreenId.MISSING_COUNTRY_TERMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$ScreenId = screenMap;
    }

}
