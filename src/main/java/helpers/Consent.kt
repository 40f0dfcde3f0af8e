package helpers

import app.country.Country
import app.legal.ApplianceRequest
import app.legal.LegalInformation

/** The user's marketing consent for [country], given on the screen of [legalInformation]. */
data class Consent(val legalInformation: LegalInformation, val country: Country?, val isAccepted: Boolean)

/** The consent for [country] on [legalInformation], accepted or not as [isAccepted] says. */
fun createConsent(legalInformation: LegalInformation, country: Country?, isAccepted: Boolean): Consent =
    Consent(legalInformation, country, isAccepted)

/** The consent that [legalInformation] shows: accepted when one of its marketing opt-ins is checked. */
fun consentOf(legalInformation: LegalInformation, country: Country?): Consent =
    createConsent(
        legalInformation, country,
        legalInformation.marketingOptIns.any { (it.leftAccessory as? ApplianceRequest)?.isChecked == true }
    )
