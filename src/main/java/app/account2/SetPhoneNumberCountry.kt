/*
 * Event with a chosen phone country, which PhoneNumberReducer copies into PhoneNumberState.
 */
package app.account2

data class SetPhoneNumberCountry(val phoneNumberCountry: PhoneNumberCountry): Event()
