package app.licenses

/**
 * Licenses split into app and appliance lists, both empty by default.
 */
data class OpenSourceLicenses(
    val app: List<OpenSourceLicense> = emptyList(),
    val appliance: List<OpenSourceLicense> = emptyList()
) {
    /** The app's licences, as the Java list content (app.actions.LicenseListContent) reads them. */
    @JvmField val licenses: List<OpenSourceLicense> = app

    /** The appliances' licences, as the Java list content reads them. */
    @JvmField val applianceLicenses: List<OpenSourceLicense> = appliance
}
