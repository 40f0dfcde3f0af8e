package config

import app.support.Failure
import app.support.OneError
import app.support.Success
import app.support.ValueSupplier
import org.koin.core.context.GlobalContext
import repository.AssistedCookingRepository
import welvevia.WelveViaCategory
import welvevia.WelveViaChildNode

/**
 * The assisted-cooking categories of each appliance, as the category list reads them
 * ([fetchCategories]); the store keeps the categories it read or is given ([putCategories]).
 */
class RemoteConfig {
    private val categories = HashMap<String, List<WelveViaCategory>>()

    /**
     * The categories of [applianceId]: those kept, unless [forceRefresh] or none are kept, else the
     * top groups of the appliance's assisted-cooking program tree (the groups whose names the
     * programs list takes as its category, read through repository.AssistedCookingRepository:
     * placeholder pairing), then kept; a Failure where the tree cannot be read
     * and none are kept.
     */
    suspend fun fetchCategories(applianceId: String, forceRefresh: Boolean): ValueSupplier<List<WelveViaCategory>> {
        val kept = categories[applianceId]
        if (kept != null && !forceRefresh) return Success(kept)
        return when (val groups = GlobalContext.get().get<AssistedCookingRepository>().fetchChildNodes(applianceId, "")) {
            is Success -> Success(groups.data.map(::categoryOf).also { categories[applianceId] = it })
            else -> kept?.let { Success(it) }
                ?: Failure(OneError("NOT_FOUND", "fetchCategories failed: no categories for $applianceId"))
        }
    }

    /** A program tree group as a category: its kind, names and children (it names no image). */
    private fun categoryOf(node: WelveViaChildNode): WelveViaCategory =
        WelveViaCategory(node.type, node.name, node.localizedName, node.children, imageUrl = "")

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
