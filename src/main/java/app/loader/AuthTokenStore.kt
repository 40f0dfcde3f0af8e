package app.loader

import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.cooking.cache.CacheConfig
import app.support.Failure
import app.support.OneError
import app.support.Success
import app.support.ValueSupplier
import app.survey.SurveyContinuation
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonObject
import welvevia.WelveViaChildNode
import welvevia.WelveViaRecentlyUsedDish

/**
 * The assisted cooking data of the cloud that needs the signed-in user's token: the dishes an
 * oven cooked last and the tree of an assisted cooking program.
 */
class AuthTokenStore(
    private val api: AuthApiClient,
    private val session: AuthRepository,
    /** The assisted cooking caches (program paths ...) that the program senders update. */
    val cacheConfig: CacheConfig,
) {
    private val surveyRequests = MutableStateFlow<Map<String, SurveyContinuation>>(emptyMap())

    /** The love survey request of each appliance, the last one [notifyChanged] was given. */
    val surveyRequestsByAppliance: StateFlow<Map<String, SurveyContinuation>> = surveyRequests.asStateFlow()

    /** Records that the assisted program of [applianceId] changed and what the love survey should do ([kind]). */
    fun notifyChanged(applianceId: String, kind: SurveyContinuation) {
        surveyRequests.update { it + (applianceId to kind) }
    }

    /** The dishes the oven [applianceId] cooked last, as the cloud lists them; a failure when the call fails. */
    suspend fun fetchRecentDishes(applianceId: String): ValueSupplier<List<WelveViaRecentlyUsedDish>> = try {
        val token = session.getAccessToken()
        val path = "/assisted-cooking/api/v1/appliances/$applianceId/recent-programs"
        val response = api.client.get(AuthApiClient.joinUrl(HttpMethod.GET, path, api.baseUrl)) {
            api.addAuthHeaders(headers, token)
        }
        if (response.status.isSuccess()) {
            val dishes = api.json.decodeFromString<List<RecentDishEntity>>(response.bodyAsText())
            Success(dishes.map { WelveViaRecentlyUsedDish(it.programName, it.timestamp) })
        } else {
            Failure(OneError(response.status.value.toString(), "Could not fetch assisted cooking recently used dishes"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(OneError("GENERAL", e.message))
    }

    /**
     * The nodes of the assisted cooking program [cookingId], in order, as the cloud sends them
     * (path: the call's name under the base address); an empty list when the call fails.
     */
    suspend fun loadProgram(cookingId: String): List<WelveViaChildNode> = try {
        val token = session.getAccessToken()
        val path = "/loadProgram/$cookingId"
        val response = api.client.get(AuthApiClient.joinUrl(HttpMethod.GET, path, api.baseUrl)) {
            api.addAuthHeaders(headers, token)
        }
        if (response.status.isSuccess()) {
            api.json.decodeFromString(ListSerializer(WelveViaChildNode.serializer()), response.bodyAsText())
        } else {
            emptyList()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * The assisted cooking programs of the appliance type [applianceType] with the capability rules
     * of each, as the cloud lists them (path: the call's name under the base address, a placeholder);
     * a failure with [TermsResponse] when the cloud has none for the type.
     */
    suspend fun request(applianceType: String): ValueSupplier<Map<String, ApplianceData>> = try {
        val token = session.getAccessToken()
        val path = "/request/$applianceType"
        val response = api.client.get(AuthApiClient.joinUrl(HttpMethod.GET, path, api.baseUrl)) {
            api.addAuthHeaders(headers, token)
        }
        when {
            response.status.isSuccess() ->
                Success(parseProgramRules(api.json.parseToJsonElement(response.bodyAsText()).jsonObject))
            response.status.value == 404 -> Failure(TermsResponse)
            else -> Failure(OneError(response.status.value.toString(), "Could not fetch assisted cooking programs"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(OneError("GENERAL", e.message))
    }

    /** A recently used dish as the cloud sends it. */
    @Serializable
    private data class RecentDishEntity(val programName: String, val timestamp: String)
}
