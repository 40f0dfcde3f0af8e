/*
 * Account action with non-null LegalInformation, which AccountFlowState holds as nullable.
 */
package app.account2

import app.legal.LegalInformation

data class SetLegalInformation(val legalInformation: LegalInformation) : AccountAction()
