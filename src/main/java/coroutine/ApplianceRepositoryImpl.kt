package coroutine

/** The appliance repository of the app (the base holds the calls to the cloud). */
class ApplianceRepositoryImpl : ApplianceRepository() {
    /**
     * Reloads the product info of the account's appliances ([forceRefresh] and the flags are the
     * caller's); the answer of the cloud.
     */
    suspend fun refresh(forceRefresh: Boolean, withImages: Boolean, notify: Boolean): Any? = fetchApplianceInfos(emptyList())
}
