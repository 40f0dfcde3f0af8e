/*
 * Account event carrying a country code, which may be null.
 */
package app.account2

data class DeleteUserDone(val countryCode: String?) : AccountEvent()
