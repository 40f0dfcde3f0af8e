package coroutine

import kotlinx.coroutines.coroutineScope

/** The appliance repository of the app (the base holds the calls to the cloud). */
class ApplianceRepositoryImpl : ApplianceRepository() {
    /**
     * Reloads the account's appliance list ([forceRefresh]: afresh, not from the memory cache), as
     * [GetAppliancesCoroutine] loads it; the flags for images and notifying are the caller's, and
     * the load reads the images and tells the list's listeners in any case.
     */
    suspend fun refresh(forceRefresh: Boolean, withImages: Boolean, notify: Boolean): FeedResponse =
        coroutineScope { GetAppliancesCoroutine(this@ApplianceRepositoryImpl, forceRefresh)(this) }
}
