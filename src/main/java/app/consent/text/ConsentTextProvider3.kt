package app.consent.text

import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.legal.LegalInformationItem
import app.legal.LegalInformationUrls
import consent.BaseConsentTextProvider
import legal.Checkbox
import localization.LabelLookup
import org.koin.core.context.GlobalContext
import java.util.UUID

/**
 * The legal texts of a consent screen built from the app's legal [urls] (My.Holder's consent
 * source): its links by their resolved titles, its terms and privacy rows (each an unchecked box
 * with its title linked to its document) and the texts its consent rows are made of. Beside
 * ConsentTextProvider, whose interface shape the other consent screens use.
 */
open class ConsentTextProvider3(val urls: LegalInformationUrls) {
    private val sessionId = UUID.randomUUID().toString()

    /** The app's label resolver (from Koin). */
    fun languageService(): LabelResolver = GlobalContext.get().get()

    /** The text of [key] in the app's language. */
    fun linkLabel(key: TextKey): String = LabelLookup.resolve(key)

    /** [key]'s text paired with the legal document it links to ("" where [key] names none). */
    fun linkFor(key: TextKey): Pair<String, String> = linkLabel(key) to urls.buildLegalTexts()[key].orEmpty()

    /** Every legal link, by its resolved text, in the order the URLs give them. */
    fun links(): LinkedHashMap<String, String> =
        urls.buildLegalTexts().entries.associateTo(LinkedHashMap()) { (key, url) -> linkLabel(key) to url }

    /** The terms row: an unchecked box with the terms title, linked to the terms. */
    fun termsItem(): LegalInformationItem = linkedRow(Keys.of("TermsAndConditions_Title"))

    /** The privacy row: an unchecked box with the privacy statement's title, linked to it. */
    fun privacyItem(): LegalInformationItem = linkedRow(Keys.of("DataPrivacyStatement_Title"))

    /** Further attributes of the consent; none. */
    fun attributes(): LinkedHashMap<String, Any?> = LinkedHashMap()

    /** The id of this consent session (one per provider). */
    fun sessionId(): String = sessionId

    /** The consent document's identifier: the legal information's (placeholder). */
    fun identifier(): String = "legalInformation"

    private fun linkedRow(key: TextKey): LegalInformationItem =
        LegalInformationItem(Checkbox(false), linkLabel(key), mapOf(linkFor(key)))

    companion object {
        /** [text] with "{[placeholder]}" replaced by [value] ("" for no text). */
        @JvmStatic
        fun replacePlaceholder(text: String?, placeholder: String, value: String): String =
            BaseConsentTextProvider.replacePlaceholder(text, placeholder, value).orEmpty()
    }
}
