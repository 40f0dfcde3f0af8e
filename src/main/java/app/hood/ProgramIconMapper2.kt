/*
 * Maps a program name to an icon key using one of three lookup tables chosen by kind: 0, 1, or any
 * other value, negatives included. Names are matched exactly against CavityUnknownKind constant
 * names, so case and spelling must agree. A name that is missing from the chosen table falls back
 * to ProgramIconMapper.iconForProgram.
 */
package app.hood

import appliance.oven.CavityUnknownKind

/**
 * kind is fixed at construction, so one instance always uses the same table. For example, kind 1
 * maps "BROIL" to iconFullGrill, while kind 0 sends "BROIL" on to the base mapper.
 */
internal open class ProgramIconMapper2(val kind: Int) : ProgramIconMapper() {
    override fun iconForProgram(programName: String): String {
        // kind picks one of three program-to-icon tables
        return when (kind) {
            // Several names share an icon in this table; for example, PIZZA and BOTTOM_TRUE_FAN
            // both give ring_fan_bottom_oven, and both direct-steam names give iconManualMode.
            0 -> when (programName) {
                CavityUnknownKind.PIZZA.name -> "ring_fan_bottom_oven"
                CavityUnknownKind.FROZEN_FOOD.name -> "fan_top_bottom"
                CavityUnknownKind.BOTTOM_TRUE_FAN.name ->  "ring_fan_bottom_oven"
                CavityUnknownKind.BOTTOM_GRILL_FAN.name -> "fan_top_bottom"

                CavityUnknownKind.STEAM_DIRECT.name -> "iconManualMode"
                CavityUnknownKind.DIRECT_STEAM.name -> "iconManualMode"
                else -> super.iconForProgram(programName)
            }

            1 -> when (programName) {
                // BAKE and STEAM_BAKE both resolve to iconBreadBaking.
                CavityUnknownKind.BAKE.name -> "iconBreadBaking"

                CavityUnknownKind.CONVENTIONAL_ROAST.name -> "iconRoast"
                CavityUnknownKind.PRE_HEAT.name -> "iconRapidTime"

                CavityUnknownKind.STEAM_BAKE.name -> "iconBreadBaking"
                CavityUnknownKind.STEAM_ROAST.name -> "iconSteamRoast"
                CavityUnknownKind.BROIL.name -> "iconFullGrill"
                else -> super.iconForProgram(programName)
            }

            else -> when (programName) {
                // This table is reached for every kind except 0 and 1, such as 2 or -1, and all
                // four steam levels share iconSteamPlus. SteamOvenIconMapper answers STEAM_LOW
                // before this table is consulted.
                CavityUnknownKind.STEAM_LOW.name -> "iconSteamPlus"
                CavityUnknownKind.STEAM_MEDIUM.name -> "iconSteamPlus"
                CavityUnknownKind.STEAM_HIGH.name -> "iconSteamPlus"
                CavityUnknownKind.FULL_STEAM.name -> "iconSteamPlus"

                CavityUnknownKind.MOIST_FAN_BAKING.name -> "iconLowPowerModeOvens"
                CavityUnknownKind.TRUE_FAN.name -> "iconFanOven"

                CavityUnknownKind.STEAM_FRY.name -> "iconSteamOven"
                CavityUnknownKind.STEAMIFY.name -> "iconSteamOven"

                CavityUnknownKind.STEAM_CLEAN_INTENSE.name -> "iconOvenAquaCleaning"
                CavityUnknownKind.STEAM_CLEAN_LIGHT.name -> "iconOvenAquaCleaning"
                else -> super.iconForProgram(programName)
            }
        }
    }
}
