/*
 * Reconciles the cached appliance list with the appliances currently reported for the home. The
 * cache state and fetcher come lazily from Koin, and the user id comes from the account fetch.
 * Disconnected appliances are dropped. An empty cache is seeded with every incoming appliance.
 * Otherwise new appliances are added and pending entries are replaced. Cached entries that are no
 * longer reported and not yet pending are collected, sent to the view model as MissingAppliance,
 * and flagged pending, so a later sync skips them.
 */
package app.events

import app.appliance.model.Appliance
import app.flow3.ApplianceFetcher
import app.flow3.AccountFetch as ApplianceScreens2
import app.setup2.MissingAppliance
import app.time.codec.toDateTimeValue
import app.viewmodel2.FlowViewModel
import appliances.DisconnectedAppliance
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ApplianceListSync(
    val repository: FlowViewModel,
) : KoinComponent {

    /**
     * Both lazies resolve from Koin on first access; SYNCHRONIZED makes concurrent first callers
     * share a single resolution.
     */
    val cacheState: Lazy<ApplianceListState> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val applianceService: Lazy<ApplianceFetcher> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    suspend fun syncAppliances(homeAppliances: List<Appliance>) {
        val applianceListState = cacheState.value
        val applianceRepo = applianceService.value

        val accountInfo = ApplianceScreens2.fetchOnce(applianceRepo).data
        // With no account data the user id is an empty string, and entries are still written.
        val userId = accountInfo?.userId ?: ""

        val applianceUpdates = mutableListOf<ApplianceIdentity>()
        // Disconnected appliances are left out of every step, so a cached one that is now
        // disconnected counts as missing.
        val filteredIncoming = homeAppliances.filter { appliance -> (appliance !is DisconnectedAppliance) }
        val currentCacheItems = applianceListState.current().items

        // Empty cache: first-time entry for every appliance
        if (currentCacheItems != null && currentCacheItems.isEmpty()) {
            val appliances = filteredIncoming.map { app ->
                ApplianceIdentity(
                    applianceId = app.id,
                    applianceType = app.type,
                    createdAt = app.createdAt,
                    cacheItemCreatedAt = Clock.System.now()
                        .toDateTimeValue(),
                    userId = userId,
                    isPending = false,
                )
            }
            // Replaces the whole list; nothing can be missing here, so applianceUpdates stays
            // empty.
            applianceListState.update(ApplianceListUpdate(appliances))
        } else {
            // Cache is missing or has items: iterate and reconcile
            // Step 1: find missing appliances
            currentCacheItems?.forEach { identity ->
                val listApplianceIdentity = identity
                val found = filteredIncoming.firstOrNull { app ->
                    app.id == listApplianceIdentity.applianceId
                }
                // Already pending entries are skipped so each missing appliance is reported once.
                if (found == null && !listApplianceIdentity.isPending) {
                    applianceUpdates += listApplianceIdentity
                }
            }

            // Step 2: add new appliances and replace pending ones
            filteredIncoming.forEach { app ->
                val existing = applianceListState.current().items?.firstOrNull { cached ->
                    cached.applianceId == app.id
                }
                // Cached entries that are present and not pending are left unchanged.
                if (existing == null) {
                    val appliance = app
                    applianceListState.add(appliance, userId)
                } else if (existing.isPending) {
                    // Pending replacement: remove old one and add new
                    val cleaned = applianceListState.current().items?.filterTo(mutableListOf()) { item ->
                        item.applianceId != existing.applianceId
                    }
                    // Example: cache [A pending, B] with A incoming gives [B], then A is added
                    // back through add.
                    applianceListState.update(ApplianceListUpdate(cleaned))
                    val appliance = app
                    applianceListState.add(appliance, userId)
                }
            }
        }

        // report missing appliances and mark them as pending
        for (pending in applianceUpdates) {
            val item = pending

            // Reported before being marked, one update per missing appliance.
            repository.onAction(MissingAppliance(item))
            val cacheHolder = cacheState.value
            val modifiedList = cacheHolder.current().items?.mapTo(ArrayList()) { replaceItem ->
                if (replaceItem.applianceId == item.applianceId) {
                    // Copy with every field kept except isPending, which becomes true.
                    ApplianceIdentity(
                        applianceId = replaceItem.applianceId,
                        applianceType = replaceItem.applianceType,
                        createdAt = replaceItem.createdAt,
                        cacheItemCreatedAt = replaceItem.cacheItemCreatedAt,
                        userId = replaceItem.userId,
                        isPending = true,
                    )
                } else {
                    replaceItem
                }
            }
            // Writes the whole list back, so the next iteration reads a list that includes this
            // flag.
            cacheHolder.update(ApplianceListUpdate(modifiedList))
        }
    }

}
