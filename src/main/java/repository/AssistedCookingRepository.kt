package repository

import app.support.Failure
import app.support.Outcome
import app.support.Success
import services.AssistedCookingApi
import welvevia.WelveViaChildNode

/**
 * The assisted-cooking program tree of an appliance, read through [api]: the node at a path
 * (group names joined with "/"), its child nodes and its title.
 */
class AssistedCookingRepository(private val api: AssistedCookingApi = AssistedCookingApi()) {

    /** The node at [path] of appliance [applianceId]'s program tree. */
    suspend fun getWelveViaNode(applianceId: String, path: String): Outcome<WelveViaChildNode> =
        api.getNode(applianceId, path)

    /** The node at [path] of appliance [applianceId]'s program tree (the name the option screens give). */
    suspend fun fetchNode(applianceId: String, path: String): Outcome<WelveViaChildNode> =
        getWelveViaNode(applianceId, path)

    /** The child nodes of the node at [path]. */
    suspend fun fetchChildNodes(applianceId: String, path: String): Outcome<List<WelveViaChildNode>> =
        when (val node = getWelveViaNode(applianceId, path)) {
            is Success -> Success(node.data.children)
            is Failure -> Failure(node.error)
            else -> Success(emptyList())
        }

    /** The title of the node at [path]: its localized title, else its localized name. */
    suspend fun fetchNodeTitle(applianceId: String, path: String): Outcome<String> =
        when (val node = getWelveViaNode(applianceId, path)) {
            is Success -> Success(node.data.localizedTitle ?: node.data.localizedName)
            is Failure -> Failure(node.error)
            else -> Success("")
        }
}
