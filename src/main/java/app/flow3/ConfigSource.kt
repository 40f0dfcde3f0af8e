package app.flow3

import account.model.AccountPreferences
import app.account2.AccountDetailsClient
import app.api.ApiResponseEmpty
import authentication.request.OneAccountTermsRequestEntity
import authentication.request.UpdateUserRequest

/**
 * Saves the account's preferences (app.export.ExportWorkflow: its country and that country's
 * terms) through the account service's partial user update ([AccountDetailsClient.updateUser]).
 */
class ConfigSource(private val client: AccountDetailsClient) {

    /** Saves the country and terms of [preferences]; the fields it leaves null are not sent. */
    suspend fun savePreferences(preferences: AccountPreferences): ApiResponseEmpty {
        val terms = preferences.terms?.let { OneAccountTermsRequestEntity(it.isConsentGranted, it.tags, it.entitlements) }
        return client.updateUser(
            UpdateUserRequest(countryCode = preferences.country?.code, locale = preferences.locale, terms = terms),
        )
    }
}
