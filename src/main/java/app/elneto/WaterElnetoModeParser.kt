/*
 * Turns a name into its mode; unknown names give DISABLED.
 */
package app.elneto

object WaterElnetoModeParser {
    fun parseMode(modeName: String): WaterElnetoMode =
        WaterElnetoMode.values().firstOrNull { it.name == modeName }
            ?: WaterElnetoMode.DISABLED
}
