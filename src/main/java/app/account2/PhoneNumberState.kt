/*
 * State holding the phone number text and its country; either one may be null.
 */
package app.account2

import app.wellbeing.reducer.State

data class PhoneNumberState(
        val phoneNumber: String?,
        val phoneNumberCountry: PhoneNumberCountry?
): State
