package remote

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.faq2.FAQResponseEntityV3
import app.faq2.IdentifierType
import app.serial.FAQListResponseEntity
import java.net.URLEncoder

/**
 * The FAQ service's calls (app.faq.FaqRepository): the FAQs of the app for a country, the account's
 * FAQs and an appliance type's FAQs, each in the app's language and version. Written like the app's
 * other cloud clients: Ktor through [AuthApiClient.joinUrl] under the configured base address
 * ([CloudCalls]); each path is the call's own name, its arguments the query.
 */
class FaqApi(private val api: AuthApiClient) {

    /** The FAQs of [app] in [country], for the app's [appVersion] and [language]. */
    suspend fun fetchFaqs(country: String, appVersion: String, language: String, app: String): ApiResponse<FAQListResponseEntity> =
        CloudCalls.call(api, HttpMethod.GET, "/fetchFaqs" + query("country" to country, "appVersion" to appVersion, "language" to language, "app" to app), null, FAQListResponseEntity.serializer())

    /** The account's FAQs in [country]. */
    suspend fun fetchAccountFaqs(country: String, appVersion: String, language: String): ApiResponse<FAQResponseEntityV3> =
        CloudCalls.call(api, HttpMethod.GET, "/fetchAccountFaqs" + query("country" to country, "appVersion" to appVersion, "language" to language), null, FAQResponseEntityV3.serializer())

    /** The FAQs of the appliance [identifier] (of the kind [identifierType]) with the session's [token]. */
    suspend fun fetchApplianceFaqs(token: String, appVersion: String, language: String, identifier: String, identifierType: IdentifierType): ApiResponse<FAQResponseEntityV3> =
        CloudCalls.call(api, HttpMethod.GET, "/fetchApplianceFaqs" + query("appVersion" to appVersion, "language" to language, "identifier" to identifier, "identifierType" to identifierType.toString()), token, FAQResponseEntityV3.serializer())

    private fun query(vararg parts: Pair<String, String>): String =
        parts.joinToString("&", prefix = "?") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
}
