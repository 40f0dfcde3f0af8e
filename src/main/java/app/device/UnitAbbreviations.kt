/*
 * Converts between UnitAbbreviation entry names and their first three letters, ignoring case.
 */
package app.device

internal object UnitAbbreviations {

    /**
     * Unknown names give an empty string, while expand gives null.
     */
    fun abbreviate(fullName: String): String {
        return UnitAbbreviation.entries.find { it.name == fullName.uppercase() }
            ?.name?.take(3)
            ?: ""
    }

    fun expand(abbrev: String): String? {
        return UnitAbbreviation.entries.find { it.name.take(3).uppercase() == abbrev.uppercase() }
            ?.expandedName()
    }

}
