package mappers

import app.account2.LegalDocuments
import app.api.Keys
import app.consent.text.ConsentTextProvider3
import app.country.Country
import app.legal.LegalInformation
import localization.LabelLookup

/**
 * The legal information the account flow shows for the documents of a country: the terms and the
 * privacy statement, each a row to check with its title linked to its document, and the next
 * button's title. No documents give no rows.
 */
fun toLegalInformation(documents: LegalDocuments?): LegalInformation {
    val rows = documents?.let { ConsentTextProvider3(it.urls) }
    return LegalInformation(
        termsAndConditions = rows?.let { listOf(it.termsItem(), it.privacyItem()) }.orEmpty(),
        marketingOptIns = emptyList(),
        nextButtonTitle = LabelLookup.resolve(Keys.keyOf("Next_Button")),
        country = Country(documents?.countryCode.orEmpty()),
    )
}
