/*
 * Fetches items for the status and cavity, then in the result picks the first with a matching
 * name, else an UnknownOvenProgram.
 */
package app.loader

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.oven.UnknownOvenProgram

suspend fun findByNameCoroutine(service: PageRepository, source: OvenStatus, request: OvenCavity, name: String) =
    service.fetchById(source, request).map { items ->
        items.firstOrNull { it.name == name } ?: UnknownOvenProgram(name)
    }
