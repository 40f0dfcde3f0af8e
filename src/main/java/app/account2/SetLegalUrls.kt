/*
 * Account action carrying LegalInformationUrls, the type AccountFlowState keeps as non-null.
 */
package app.account2

import app.legal.LegalInformationUrls

data class SetLegalUrls(val legalInformationUrls: LegalInformationUrls) : AccountAction()
