/*
 * Event with new phone number text, which PhoneNumberReducer copies into PhoneNumberState.
 */
package app.account2

data class SetPhoneNumber(val phoneNumber: String): Event()
