package app.onboarding.action

/**
 * Onboarding command carrying an appliance AJ id, which may be null.
 */
data class RetryEnrolment(
    val applianceAJID: String?,
) : OnboardingCommand()
