/*
 * Returns the level whose name matches exactly, or null.
 */
package app.elneto

object WaterHardnessLookup {
    fun fromName(name: String): WaterHardness? = WaterHardness.values().firstOrNull { it.name == name }
}
