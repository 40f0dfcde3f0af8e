/*
 * Account event with a required name and an optional family name.
 */
package app.account2

data class EditName(val name: String, val familyName: String?) : AccountEvent()
