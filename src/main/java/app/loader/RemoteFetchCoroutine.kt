/*
 * Casts the repository's capabilities to CapabilitiesRepository and requests them by name, passing
 * the type's enabled flag and null.
 */
package app.loader

import app.appliance.model.ApplianceType
import app.capabilities.cache.CapabilitiesRepository

suspend fun remoteFetchCoroutine(service: PageRepository, name: String, options: ApplianceType) =
    (service.capabilities as CapabilitiesRepository).getCapabilities(name, options.isEnabled(), null)
