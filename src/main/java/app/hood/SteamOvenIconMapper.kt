/*
 * Gives STEAM_LOW the iconSteamOven key for every kind and sends every other name to
 * ProgramIconMapper2's table for that kind.
 */
package app.hood

import appliance.oven.CavityUnknownKind

internal class SteamOvenIconMapper(kind: Int) : ProgramIconMapper2(kind) {
    override fun iconForProgram(programName: String): String {
        return when (programName) {
            CavityUnknownKind.STEAM_LOW.name -> "iconSteamOven"
            else -> super.iconForProgram(programName)
        }
    }
}
