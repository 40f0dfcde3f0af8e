package app.onboarding;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Steps of the onboarding flow.
 */
public enum OnboardingStep {
    /**
     * NONE comes first, so it has ordinal 0 and can stand for no onboarding step.
     */
    NONE,
    /** Landing screen. */
    LANDING,
    /** Change country. */
    CHANGE_COUNTRY,
    /** Missing a country. */
    MISSING_COUNTRY,
    /** Missing required terms. */
    MISSING_REQUIRED_TERMS,
    /** Delete an account. */
    DELETE_ACCOUNT,
    /** Billing country. */
    BILLING_COUNTRY,
    HOUSEHOLD,
    APPLIANCE_DATA,
    LINKED_SERVICES;

    @SuppressWarnings("unused")
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
