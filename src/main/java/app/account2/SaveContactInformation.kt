package app.account2

import account.model.Address2

/*
Event
 */
data class SaveContactInformation(val phoneNumber: String, val address: Address2): AccountEvent()
