package app.settings.usecase

import app.settings.OvenSettingsRepository

/** The appliance settings, read and written through [repository]. */
class ApplianceSettingsUseCase(val repository: OvenSettingsRepository)
