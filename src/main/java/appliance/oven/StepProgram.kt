package appliance.oven

import app.connectivity2.LabelResolver
import app.connectivity2.resolveString

data class StepProgram(
    override val icon: String = "iconSteam",
    override val command: ProgramField = ProgramField.PROGRAM,
    val programs: List<CookingItem>,
) : StepControl {
    // Shows the title of the first program that has one.
    override fun getDisplayText(resolver: LabelResolver?, dark: Boolean): String {
        // Picks the first non-null title in list order; throws NoSuchElementException when the
        // list is empty or every title is null.
        val current = programs.firstNotNullOf { it.title }
        return current.resolveString()
    }
}
