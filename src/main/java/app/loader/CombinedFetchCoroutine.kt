package app.loader

import app.appliance.model.ApplianceType
import appliance.oven.CavityPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun combinedFetchCoroutine(
    scope: CoroutineScope,
    service: PageRepository,
    name: String,
    options: ApplianceType,
    criteria: CavityPosition
): Map<*, *> {
    // Both fetches run concurrently; entries of the second map win on duplicate keys.
    val a = scope.async { localFetchWithCriteriaCoroutine(service, name, options, criteria) }
    // Both async calls are children of the caller's scope, so a failure in either one also fails
    // that scope.
    val b = scope.async { localFetchCoroutine(service, name) }
    // getOrThrow rethrows the first failure. Plus keeps the first map's keys, and entries from the
    // second map overwrite duplicates.
    return a.await().getOrThrow() + b.await().getOrThrow()
}
