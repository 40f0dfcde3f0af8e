/*
 * Wraps one appliance settings repository as a read-only property, with no methods.
 */
package transform

import settings.ApplianceSettingsRepository

class SettingsProvider(
    val applianceSettingsRepository: ApplianceSettingsRepository,
)
