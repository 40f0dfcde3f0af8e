/*
 * Returns the first ApplianceMode entry whose id, or whose name compared case-insensitively,
 * equals the given key, or null when none does.
 */
package wellbeing

internal object ApplianceModeFinder {

    fun findById(id: Int?)
            : ApplianceMode? =
        ApplianceMode.entries.find { it.getId() == id }

    fun findByName(name: String?)
            : ApplianceMode? =
        ApplianceMode.entries.find { it.getName()?.lowercase() == name?.lowercase() }
}
