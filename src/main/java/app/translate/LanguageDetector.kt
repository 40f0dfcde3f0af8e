package app.translate

import auth.token.AccessTokenManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Despite its name, this only returns the current session's access token.
 */
class LanguageDetector : KoinComponent {
    
    private val sessionManager: AccessTokenManager by inject()
    
    /**
     * Returns the access token of the current session, or an empty string when there is none.
     */
    suspend fun detectLanguage(): String {
        // Passes false to getToken; an absent token becomes an empty string.
        val authResponse = sessionManager.getToken(false)
        val token = authResponse.data?.accessToken ?: ""
        
        return token
    }
}
