/*
 * Pairs an appliance name with its id as an immutable value.
 */
package app.appliance2

data class ApplianceSnippet(val name: String, val id: String)
