package app.store

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.flow.FlowDataSource
import care.velribex.dto.LMFavoriteSuggestionDto
import lormelix.model.ApplianceType
import lormelix.model.MelroZa
import recommendation.RecommendationResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The learning machine's suggestions for the user's appliances, read through [dataSource] with the
 * signed-in user's token: the favorite suggestion of an appliance (the last one read is kept per
 * appliance) and the status the user gives a suggestion.
 */
class VelriBexRepository(
    private val authRepository: AuthRepository,
    private val dataSource: FlowDataSource,
) {
    private val suggestions = ConcurrentHashMap<String, LMFavoriteSuggestionDto>()

    /** The favorite suggestion for the appliance [applianceId]. */
    suspend fun fetchSuggestion(applianceId: String): RecommendationResult<LMFavoriteSuggestionDto> {
        val token = authRepository.getAccessToken()
        if (token.isBlank()) {
            return RecommendationResult.Error(ErrorResponse("fetchSuggestion failed, no authentication provided"))
        }
        val response = dataSource.fetchSuggestion(token, applianceId)
        return if (response.success) {
            response.data?.let { suggestions[applianceId] = it }
            RecommendationResult.Success(response.data, response.errorResponse)
        } else {
            RecommendationResult.Error(response.errorResponse)
        }
    }

    /** The suggestions for the appliance [applianceId] as a list: its favorite suggestion, when the answer has one. */
    suspend fun loadSuggestions(applianceId: String): recommendation.SuggestionsResult =
        when (val result = fetchSuggestion(applianceId)) {
            is RecommendationResult.Success -> recommendation.RecommendationSuccess(result.data?.let { listOf(it) }, result.error)
            is RecommendationResult.Error -> recommendation.RecommendationError(result.error)
        }

    /** Reads the suggestion of the appliance [applianceId] again and keeps it; the kept suggestion, or null. */
    suspend fun store(applianceId: String?): Any? {
        val id = applianceId ?: return null
        fetchSuggestion(id)
        return suggestions[id]
    }

    /** The suggestion last read for the appliance [applianceId]; null when none was. */
    suspend fun load(applianceId: String?): Any? = applianceId?.let { suggestions[it] }

    /** Sets the [status] the user gave the suggestion of kind [type] for the appliance [applianceId]. */
    suspend fun updateStatus(applianceId: String, type: ApplianceType, status: MelroZa): ApiResponseEmpty {
        val token = authRepository.getAccessToken()
        if (token.isBlank()) {
            return ApiResponseEmpty(success = false, errorResponse = ErrorResponse("updateStatus failed, no authentication provided"))
        }
        return dataSource.updateStatus(token, applianceId, type.name, status.name)
    }

    /** The same as [updateStatus], in the form the store's continuation resumes. */
    suspend fun refresh(applianceId: String?, type: ApplianceType?, status: MelroZa?): Any? =
        if (applianceId == null || type == null || status == null) null else updateStatus(applianceId, type, status)
}
