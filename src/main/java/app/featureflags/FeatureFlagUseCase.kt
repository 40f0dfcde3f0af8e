package app.featureflags

/** Whether a feature is on for the appliance it was built for (the care advisor: app.advisor.AdvisorSource / NoAdvisorSource). */
interface FeatureFlagUseCase {
    val isEnabled: Boolean
}
