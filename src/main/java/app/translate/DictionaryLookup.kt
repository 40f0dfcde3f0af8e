/*
 * Fetches an entry through the injected TranslationService and rebuilds its payload as an
 * AlexaConfig inside an ApiResponse2, keeping success and errorResponse.
 */
package app.translate

import app.translate.ApiResponse2 as ApiResponse
import domain.AlexaConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import service.TranslationService

class DictionaryLookup : KoinComponent {
    
    /**
     * Koin resolves this lazily on first use.
     */
    private val translationService: TranslationService by inject()
    
    suspend fun lookupEntry(entryId: String): ApiResponse {
        val response = translationService.lookupEntry(entryId)
        
        val data = response.data
        // Both URLs pass through unchanged, while a null skillStage, applicationId or productId
        // becomes an empty string; for example, a null productId yields productId = "".
        if (data != null) {
            return ApiResponse(
                success = response.success,
                data = AlexaConfig(
                    authorizationUrl = data.authorizationUrl,
                    lwaFallbackUrl = data.lwaFallbackUrl,
                    skillStage = data.skillStage ?: "",
                    applicationId = data.applicationId ?: "",
                    productId = data.productId ?: ""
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
