/*
 * Immutable pairing of a country's code with its display name.
 */
package checkout2

data class CheckoutAddressCountry(val code: String, val name: String)
