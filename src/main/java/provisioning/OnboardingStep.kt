package provisioning

/** The provisioning status events the workflow reports; [code] is the event's number (its position). */
enum class OnboardingStep {
    AFTER_UPDATE_ENROLMENT_PROVIDER,
    PROVISIONING_STATUS_SUCCESS_NOT_ENROLLED,
    PROVISIONING_STATUS_ERROR;

    fun code(): Int = ordinal
}
