/*
 * Event carrying the legal information URLs as a single value.
 */
package app.account2

import app.legal.LegalInformationUrls

data class SetLegalUrls2(val legalInformationUrls: LegalInformationUrls): AccountEvent()
