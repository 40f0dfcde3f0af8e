package service

import app.api.ApiResponse
import request.TranslationRequest

/**
 * The voice-assistant linking calls of the appliance cloud used by app.translate.Translator and
 * app.translate.DictionaryLookup, each answered as an [ApiResponse].
 */
interface TranslationService {
    /** The linking configuration of the entry [entryId]. */
    suspend fun lookupEntry(entryId: String): ApiResponse<AlexaConfigEntity>

    suspend fun translate(scenarioId: String, request: TranslationRequest): ApiResponse<Unit>

    suspend fun lookupWord(scenarioId: String, word: String): ApiResponse<Unit>

    /** Whether the account of [scenarioId] is linked. */
    suspend fun fetchLinkingStatus(scenarioId: String, word: String): ApiResponse<LinkingStatusEntity>
}

/** The linking configuration as the cloud returns it. */
data class AlexaConfigEntity(
    val authorizationUrl: String,
    val lwaFallbackUrl: String,
    val skillStage: String? = null,
    val applicationId: String? = null,
    val productId: String? = null,
)

/** The linking status as the cloud returns it; null when the payload carried none. */
data class LinkingStatusEntity(
    val hasLinkedAlexaAccount: Boolean? = null,
)
