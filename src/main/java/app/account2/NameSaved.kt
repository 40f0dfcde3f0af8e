/*
 * Event carrying a saved given name and a family name, which may be null.
 */
package app.account2

data class NameSaved(
        val name: String,
        val familyName: String?
): AccountEvent()
