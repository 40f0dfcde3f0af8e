package services

import app.api.ApiResponse
import auth.TokenResponse

/** Exchanges the sign-in service's JWT of an account for the app's authorized token. */
class AuthorizationService {
    private val authApi: AccountApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountApi() }

    suspend fun authorize(jwt: String, uid: String): ApiResponse<TokenResponse> = authApi.authorize(jwt, uid)
}
