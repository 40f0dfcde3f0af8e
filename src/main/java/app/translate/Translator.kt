/*
 * Wraps TranslationService calls for a scenario. translate and lookupWord keep only success and
 * errorResponse, while fetchCorrection maps the linking-status payload into an AlexaLinkingStatus.
 */
package app.translate

import app.translate.ApiResponse2 as ApiResponse
import app.api.ApiResponseEmpty
import domain.AlexaLinkingStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import request.TranslationRequest
import service.TranslationService

class Translator : KoinComponent {
    
    private val translationService: TranslationService by inject()
    
    suspend fun translate(scenarioId: String, text: String, context: String): ApiResponseEmpty {
        // context is passed as the first TranslationRequest argument and text as the second.
        val response = translationService.translate(scenarioId, TranslationRequest(context, text))
        return ApiResponseEmpty(response.success, response.errorResponse)
    }
    
    suspend fun lookupWord(scenarioId: String, word: String): ApiResponseEmpty {
        val response = translationService.lookupWord(scenarioId, word)
        return ApiResponseEmpty(response.success, response.errorResponse)
    }
    
    /**
     * Returns an ApiResponse2 holding an AlexaLinkingStatus built from fetchLinkingStatus for this
     * scenario and word.
     */
    suspend fun fetchCorrection(scenarioId: String, word: String): ApiResponse {
        val response = translationService.fetchLinkingStatus(scenarioId, word)
        
        val data = response.data
        // A null hasLinkedAlexaAccount is treated as false, so a present payload always yields a
        // definite flag.
        if (data != null) {
            return ApiResponse(
                success = response.success,
                data = AlexaLinkingStatus(
                    hasLinkedAlexaAccount = data.hasLinkedAlexaAccount ?: false
                ),
                errorResponse = response.errorResponse
            )
        }
        // Without data the response is reported as unsuccessful
        return ApiResponse(
            success = false,
            data = null,
            errorResponse = response.errorResponse
        )
    }
}
