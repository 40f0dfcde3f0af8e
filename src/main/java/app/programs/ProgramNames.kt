package app.programs

import app.connectivity2.LabelResolver
import appliance.oven.CookingItem

/** The names that an appliance card shows for oven programs. */
class ProgramNames(private val translator: LabelResolver = LabelResolver()) {
    /** The program's translated title, or its own name when it has no title key. */
    fun name(program: CookingItem?): String {
        if (program == null) return ""
        val title = program.title ?: return program.name
        return translator.text(title)
    }
}
