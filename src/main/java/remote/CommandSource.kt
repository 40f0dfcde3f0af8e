package remote

import app.api.ApiResponse
import app.storage.StorageApi
import app.storage2.AppStorage
import org.koin.core.context.GlobalContext

/**
 * The command source the robot's middleware (app.appliance32.WellbeingRvcMiddleware) is given: an
 * appliance's app storage (what the app keeps for it in the cloud), through [StorageApi].
 */
class CommandSource(
    private val storageApi: () -> StorageApi = { GlobalContext.get().get() },
) {
    /** The app storage kept under appliance [applianceId]'s id; none where the cloud keeps none, or the call failed. */
    suspend fun fetch(applianceId: String): ApiResponse<AppStorage> {
        val response = storageApi().fetchAppStorages()
        return ApiResponse(response.errorResponse, response.data?.firstOrNull { it.pncId == applianceId }, response.success)
    }
}
