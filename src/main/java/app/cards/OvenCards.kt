package app.cards

import app.connectivity2.LabelResolver
import app.iconrow.IconText
import app.programs.ProgramNames
import app.transform.hasProgram
import app.transform.isPaused
import app.transform.isRunning
import appliance.oven.CookingItem
import appliance.oven.OvenCavity

/** Icon row items of an oven's home card. */
object OvenCards {
    /** The item naming the [program] a cavity runs. */
    fun programItem(program: CookingItem, programNames: ProgramNames, translator: LabelResolver): IconText =
        IconText(
            programNames.name(program),
            "iconProgram",
            translator.text(LabelResolver.textKey("Program")),
        )

    /** Adds the program item of a [cavity] that runs or pauses a program. */
    fun addCavityItems(
        items: MutableList<IconText>,
        cavity: OvenCavity,
        translator: LabelResolver,
        programNames: ProgramNames,
    ) {
        if ((cavity.isRunning() || cavity.isPaused()) && cavity.hasProgram()) {
            items.add(programItem(cavity.program, programNames, translator))
        }
    }
}
