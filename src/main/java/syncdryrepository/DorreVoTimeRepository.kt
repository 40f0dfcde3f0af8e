package syncdryrepository

import app.api.ApiResponse
import app.auth2.AuthRepository
import app.drying.DryingSyncProperties
import app.screens2.toCloudProgram
import dwyw.repo.DwywParametersRepository

/**
 * The drying times of a washer and dryer pair (DorreVo): the dwyw-parameters of the care service
 * for the two appliances, read as the dryer's cloud program (drying time, program, whether the
 * time is available).
 */
class DorreVoTimeRepository(
    private val session: AuthRepository,
    private val parameters: DwywParametersRepository,
) {
    /**
     * Fetches the drying times of the pair [wmApplianceId] / [tdApplianceId]; [isEndOfCycle] asks for
     * the times at the end of the washer's cycle. No call is made without a signed-in session.
     */
    suspend fun fetchTimes(
        wmApplianceId: String,
        tdApplianceId: String,
        isEndOfCycle: Boolean,
    ): ApiResponse<DryingSyncProperties> {
        val accessToken = session.getAccessToken()
        if (accessToken.isEmpty()) {
            return ApiResponse(errorResponse = app.api.ErrorResponse("fetchTimes failed: not authorized", 0), data = null, success = false)
        }
        val response = parameters.fetchDwywParameters(wmApplianceId, tdApplianceId, isEndOfCycle, accessToken)
        return ApiResponse(
            errorResponse = response.errorResponse,
            data = response.data?.let { toCloudProgram(it) },
            success = response.success,
        )
    }
}
