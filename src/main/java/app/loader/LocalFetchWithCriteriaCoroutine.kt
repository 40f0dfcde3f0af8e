/*
 * Passes the name, appliance type and cavity position straight to the repository's page-map fetch.
 */
package app.loader

import app.appliance.model.ApplianceType
import appliance.oven.CavityPosition

suspend fun localFetchWithCriteriaCoroutine(service: PageRepository, name: String, options: ApplianceType, criteria: CavityPosition) =
    service.fetchPageMap(name, options, criteria)
