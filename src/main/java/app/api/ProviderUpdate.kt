package app.api

/** The enrolment provider [provider] to set on appliance [applianceId]. */
class ProviderUpdate(
    val applianceId: String = "",
    val provider: String? = null,
)
