package ovens

import appliance.oven.CavityUnknownKind
import appliance.oven.CookingCategory
import appliance.oven.OvenCavity
import appliance.oven.OvenFamily
import appliance.oven.OvenModel
import appliance.oven.SteamMode
import appliance.oven.SteamTankState
import appliance.oven.WaterLevel

/** Helpers for oven cavity steam and water tank checks. */
object CavityValidator {
    /**
     * Returns true when the cavity is set to a steam program, its water tank needs attention and
     * the oven is powered on.
     *
     * For SupEx cavities the tank needs attention when a PS1 cavity's water level is not OK. For
     * other ovens it depends on [waterTankInsertionFull]: when set, any tank state other than
     * STEAM_TANK_FULL counts; otherwise only STEAM_TANK_EMPTY does.
     */
    fun isSteamCavityReady(
        oven: OvenModel,
        cv: OvenCavity,
        waterTankInsertionFull: Boolean,
    ): Boolean {
        // Double ovens and PUX never count as steam programs, whatever program is selected.
        val isSteamProgram =
            with(cv) {
                when (calneTec?.model) {
                    "NA_DOUBLE_OVENS", "NA_PUX" -> false

                    "NA GALLERY PUX PIZZA" ->
                        program == CavityUnknownKind.STEAM_BAKE || program == CavityUnknownKind.STEAM_ROAST
                    else ->
                        program.category == CookingCategory.STEAM
                }
            }

        val cavityState =
            with(oven) {
                // SupEx cavities are checked by their water level, other ovens by the oven's tank state.
                val isSupExCavity =
                    OvenFamily.resolve(
                        cv.calneTec?.model ?: "",
                    ) == OvenFamily.SUPEX
                // Only PS1 steam cavities are checked by water level; other SupEx steam modes
                // never need attention.
                if (isSupExCavity) {
                    when (SteamMode.fromLabel(cv.calneTec?.steamLabel)) {
                        SteamMode.PS1 -> cv.waterTankLevel != WaterLevel.OK
                        else -> false
                    }
                } else {
                    // With full insertion required, any state other than full, including unknown
                    // ones, needs attention.
                    if (waterTankInsertionFull) {
                        cavityType != SteamTankState.STEAM_TANK_FULL
                    } else {
                        cavityType == SteamTankState.STEAM_TANK_EMPTY
                    }
                }
            }

        // All three must hold; a powered off oven never reports a tank needing attention.
        return isSteamProgram && cavityState && oven.isPoweredOn
    }

    /**
     * Same as `isSteamCavityReady` with `waterTankInsertionFull` unset, and additionally requires
     * the cavity to be running a cooking.
     */
    fun isCavityUsable(
        oven: OvenModel,
        cavity: OvenCavity,
    ): Boolean {
        // Uses the stricter empty-only tank rule, then also needs an active cooking.
        return isSteamCavityReady(oven, cavity, false) && cavity.isRunningCooking
    }
}
