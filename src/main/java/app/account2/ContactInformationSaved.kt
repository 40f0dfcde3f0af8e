/*
 * Account event with optional phone numbers and address, either possibly null.
 */
package app.account2

import account.model.Address2

data class ContactInformationSaved(val phoneNumbers: List<*>?, val address: Address2?) : AccountEvent()
