package app.licenses

/**
 * Licenses split into app and appliance lists, both empty by default.
 */
data class OpenSourceLicenses(
    val app: List<OpenSourceLicense> = emptyList(),
    val appliance: List<OpenSourceLicense> = emptyList()
)
