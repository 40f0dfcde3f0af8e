package settings

/**
 * The appliance settings service the pickers send their settings through: it holds the client of
 * the cloud's command service.
 */
class ApplianceSettingsService(val client: ApplianceSettingsRepository = ApplianceSettingsRepository())
