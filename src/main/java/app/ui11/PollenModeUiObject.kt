package app.ui11

import app.api.keyOf
import app.country.Country
import app.legal.LegalInformationUrls
import com.google.gson.JsonObject
import links.GlobalRegionHandler
import region.Region
import rum.Redirect

/** The legal-text helpers the payment and terms sections call under this name. */
object PollenModeUi {
    /**
     * The legal links of [model] for [country]'s region, by their localized link text: the US gets
     * its own placeholder for the privacy statement, every other region the general one.
     * [applyToCompose] tells whether the links go into composed text; the links are the same.
     */
    fun buildRegionConfig(model: LegalInformationUrls, country: Country, applyToCompose: Boolean): LinkedHashMap<String, String> {
        val all = model.buildLegalTexts().keys
        val keys = if (Region.resolve(country) == Region.US) {
            all.filter { it != keyOf("PrivacyAndTerms_Body_Placeholder1") }
        } else {
            all.filter { it != keyOf("PrivacyAndTerms_Body_Placeholder_US") }
        }
        return model.toLocalizedMap(keys)
    }

    /** The legal-link handler for [country]: the URLs are already the country's, so the global one. */
    fun createRegionHandler(urls: LegalInformationUrls, country: Country): GlobalRegionHandler = GlobalRegionHandler(urls)

    /** Reads a resource's redirect timing from its JSON form (the RUM model's own reader). */
    fun parseRedirect(jsonObject: JsonObject): Redirect = Redirect.fromJsonObject(jsonObject)
}
