/*
 * Lists eight onboarding milestones: a start, success and failure outcomes for onboarding,
 * enrolment and ready-to-use, and an abort of ready-to-use. getEntries returns the list built once
 * from values().
 */
package app.events;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Milestones of the onboarding progress.
 */
public enum OnboardingState {
    NIU_START,
    ONBOARDED,
    ONBOARDING_FAILURE,
    ENROLLED,
    ENROLMENT_FAILURE,
    READY_TO_USE,
    READY_TO_USE_FAILURE,
    READY_TO_USE_ABORTED;

    private static final EnumEntries<OnboardingState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OnboardingState> getEntries() {
        return entries;
    }
}
