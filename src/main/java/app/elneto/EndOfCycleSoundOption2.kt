package app.elneto

import options.ApplianceOption

/**
 * The end-of-cycle sound setting of a program in the shape the program helpers build it
 * (the first-commit [EndOfCycleSoundOption] holds the texts of the sound
 * screen): the [option], the appliance and the program, the sounds it offers (all of them, and
 * those besides no sound), the menu's values and names, whether it can be changed now, and the
 * resolver of its texts.
 */
data class EndOfCycleSoundOption2(
    val option: ApplianceOption?,
    val applianceName: String,
    val selectedProgram: String,
    val validEndOfCycleSoundOptions: List<SoundOption>,
    val validEndOfCycleSoundOptionsWithoutNoSound: List<SoundOption>,
    val menuValues: List<String>,
    val menuNames: List<String>,
    val isEnabled: Boolean,
    val labelResolver: Any?,
)
