/*
 * Resolves a CavityPosition by case-insensitive name and falls back to SINGLE for a null or
 * unknown name.
 */
package appliance.oven

import kotlinx.serialization.KSerializer

object CookModeCompanion {
    fun serializer(): KSerializer<CavityPosition> = CavityPosition.serializer()
    fun fromName(name: String?): CavityPosition = CavityPosition.entries.find {
        it.name.lowercase() == name?.lowercase()
    } ?: CavityPosition.SINGLE
}
