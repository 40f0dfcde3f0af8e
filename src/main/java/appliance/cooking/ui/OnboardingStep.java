/*
 * Five onboarding steps in declared order: intro, categories, programs list, suggested settings
 * and options.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum OnboardingStep {

    INTRO,
    CATEGORIES,
    PROGRAMS_LIST,
    SUGGESTED_SETTINGS,
    OPTIONS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
