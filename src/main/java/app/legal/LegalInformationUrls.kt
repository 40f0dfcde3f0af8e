/*
 * Holds four legal page URLs, parses each once when the object is built, and pairs text keys with
 * those URLs, either as TextKey entries or as a map keyed by resolved strings. A failed parse and
 * toLocalizedMap both fetch dependencies from Koin's GlobalContext, so Koin must be started before
 * either runs.
 */
package app.legal

import app.api.TextKey
import app.api.keyOf
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.connectivity.invoke
import io.ktor.http.URLParserException as VolumeUnit
import app.ui10.logDebug
import io.ktor.http.Url as buildUrlFromString
import org.koin.core.context.GlobalContext

data class LegalInformationUrls(
    val termsAndConditionsUrl: String,
    val dataPrivacyStatementUrl: String,
    val ixretraGroupStatementUrl: String,
    val collectionStatementUrl: String
) {
    /**
     * These values are computed at construction, so a bad URL is logged then rather than when it
     * is read.
     */
    val normalizedTermsAndConditionsUrl = normalizeUrl(termsAndConditionsUrl)
    val normalizedDataPrivacyUrl = normalizeUrl(dataPrivacyStatementUrl)
    val normalizedGroupStatementUrl = normalizeUrl(ixretraGroupStatementUrl)
    val normalizedCollectionUrl = normalizeUrl(collectionStatementUrl)

    fun buildLegalTexts(): Map<TextKey, String> {
        return mapOf(
            keyOf("TermsAndConditions_Title") to normalizedTermsAndConditionsUrl,
            keyOf("PrivacyAndTerms_Body_Placeholder1") to normalizedTermsAndConditionsUrl,
            keyOf("DataPrivacyStatement_Title") to normalizedDataPrivacyUrl,
            keyOf("PrivacyAndTerms_Body_Placeholder_US") to normalizedDataPrivacyUrl,
            keyOf("CookiePolicy_Header") to normalizedDataPrivacyUrl,
            keyOf("IxretraGroup_Title") to normalizedGroupStatementUrl,
            keyOf("Collection_Statement_Title") to normalizedCollectionUrl,
        )
    }

    /**
     * Keeps only the keys listed in whitenKeys, in buildLegalTexts' order, and resolves each one
     * through LabelResolver. If two keys resolve to the same string, the later one's URL wins.
     */
    fun toLocalizedMap(whitenKeys: List<TextKey>): LinkedHashMap<String, String> {
        val stringResolver: LabelResolver = GlobalContext.get().get()
        return buildLegalTexts()
            .filterKeys { it in whitenKeys }
            .mapKeysTo(LinkedHashMap()) { (key, _) ->
                key(stringResolver)
            }
    }

    companion object {
        fun normalizeUrl(url: String): String = try {
            buildUrlFromString(url).toString()
        } catch (e: VolumeUnit) {
            GlobalContext.get().get<DatadogLogger>().logDebug("Url parsing failed: ${e.message}")
            ""
        }
    }
}
