package config

import app.support.Failure
import app.support.OneError
import app.support.Success
import app.support.ValueSupplier
import welvevia.WelveViaCategory

/**
 * The assisted-cooking categories of each appliance, as the category list reads them
 * ([fetchCategories]); the store keeps the categories it is given ([putCategories]).
 */
class RemoteConfig {
    private val categories = HashMap<String, List<WelveViaCategory>>()

    /** The categories of [applianceId]; a Failure while none are known. */
    suspend fun fetchCategories(applianceId: String, forceRefresh: Boolean): ValueSupplier<List<WelveViaCategory>> =
        categories[applianceId]?.let { Success(it) }
            ?: Failure(OneError("NOT_FOUND", "fetchCategories failed: no categories for $applianceId"))

    /**
     * The config tree (the categories) of [applianceId], as app.data.DestinationResolver reads it:
     * [local] reads what is kept without asking for a refresh.
     */
    suspend fun fetch(applianceId: String, local: Boolean): ValueSupplier<List<WelveViaCategory>> =
        fetchCategories(applianceId, forceRefresh = !local)

    fun putCategories(applianceId: String, list: List<WelveViaCategory>) {
        categories[applianceId] = list
    }
}
