/*
 * Account action carrying a country code that, unlike SetCountry's, cannot be null.
 */
package app.account2

data class InitialiseGigyaFor(val countryCode: String) : AccountAction()
