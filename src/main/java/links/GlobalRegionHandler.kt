package links

import app.legal.LegalInformationUrls

/**
 * The legal link a text refers to for a region: [label] is the link of the data privacy
 * statement of [urls] (the URLs are already the user's country's).
 */
open class GlobalRegionHandler(val urls: LegalInformationUrls) {
    open fun label(): String = urls.normalizedDataPrivacyUrl
}
