package app.appliance32

/**
 * Requests the languages available on the appliance
 */
internal data class GetAvailableLanguages(val applianceId: String) : ApplianceCommand()
