package app.appliance11

import albevex.ApplianceHandlers
import app.appliance.model.Appliance
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.viewmodel2.FlowViewModel
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads one appliance's state again from the appliance cloud ([ApplianceDetailsPath], with the
 * signed-in user's access token) and puts it into the app store in place of the store's copy
 * ([UpdateApplianceFromModel]): the appliance's entity is read as the appliance list reads it
 * ([ApplianceListEntities]) and built by the state mapper of its type ([ApplianceHandlers]), with
 * the product info of the store's copy and its capabilities applied as the list load applies them (from
 * the capabilities repository's cache). The appliance screens run it once a command they sent was
 * taken, so the screen shows the state the cloud now holds.
 */
class ApplianceStateReader(
    private val client: AuthApiClient,
    private val authRepository: AuthRepository,
    private val store: FlowViewModel,
) {

    /** Reads appliance [applianceId] again; the appliance as stored, or null where the read or its mapping failed. */
    suspend fun reread(applianceId: String): Appliance? {
        val body = try {
            val token = authRepository.getAccessToken()
            val url = AuthApiClient.joinUrl(HttpMethod.GET, ApplianceDetailsPath(applianceId).toString(), client.baseUrl)
            val response = client.httpClient.get(url) { headers { client.addHeaders(this, token) } }
            if (!response.status.isSuccess()) return null
            response.bodyAsText()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        val entity = runCatching { ApplianceListEntities.decodeOne(kotlinx.serialization.json.Json.parseToJsonElement(body)) }
            .getOrNull() ?: return null
        val current = (store.getState() as? AppState)?.coreState?.applianceListState?.findAppliance(applianceId)
        val appliance = runCatching {
            ApplianceHandlers.resolveEntityHandler(entity).withEntity(entity, current?.calneTec, null)
        }.getOrNull()?.let { org.koin.core.context.GlobalContext.get().get<app.capabilities.cache.CapabilitiesRepository>().getCapabilitiesForAppliances(listOf(it)).firstOrNull() ?: it } ?: return null
        store.onAction(UpdateApplianceFromModel(appliance))
        return appliance
    }
}
