package services

import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.support.Failure
import app.support.OneError
import app.support.Success
import app.support.ValueSupplier
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import welvevia.WelveViaChildNode

/**
 * The appliance cloud's assisted-cooking program tree: the node below a path of an appliance's
 * program groups, at the configured base address. No file gives the path, so the call goes under
 * its own name (placeholder): GET `/getNode/{applianceId}/{path}`. Built with
 * no client, it takes the app's from Koin.
 */
class AssistedCookingApi(client: AuthApiClient? = null) : KoinComponent {

    private val client: AuthApiClient by lazy { client ?: get() }

    /** The node at [path] (group names joined with "/") of appliance [applianceId]'s program tree. */
    suspend fun getNode(applianceId: String, path: String): ValueSupplier<WelveViaChildNode> {
        val answer = CloudCalls.call(client, HttpMethod.GET, "/getNode/$applianceId/${path.trim('/')}", null, WelveViaChildNode.serializer())
        val node = answer.data
        return if (answer.success && node != null) Success(node)
        else Failure(OneError("getNode", answer.errorResponse?.let { it.detailedErrorMessage ?: it.message } ?: "No node at $path"))
    }
}
