package actions

import country.Country

/**
 * Dispatched through ActionViewModel.dispatch when the sign-in credential request fails
 * (app/about/LoadAndDisplayCoroutine.kt): the account's country at that moment and the credential
 * failure the state keeps.
 */
data class CredentialFailure(
    val country: Country?,
    val credentialFailure: Any?,
)
