/*
 * Three onboarding steps, each holding a fixed message string returned by getMessage. $ENTRIES
 * wraps values() once for Kotlin's entries list.
 */
package app.setup2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingStep {

	AJ_ONBOARDING_START("AJ_Onboarding_Start"),
	AJ_ONBOARDING_ERROR("AJ_Onboarding_Error"),
	AJ_ONBOARDING_SUCCESS("AJ_Onboarding_Success");

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	private final String message;

	OnboardingStep(String message) {
		this.message = message;
	}

	public final String getMessage() {
		return this.message;
	}
}
