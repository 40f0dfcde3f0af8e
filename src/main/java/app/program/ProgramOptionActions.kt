package app.program

import app.actions2.ActionViewModel
import app.options.PresentableOption
import app.screens2.ProgramOptions
import app.screens2.ProgramSettings
import app.screens2.programOptionsState

/** An option of [options] was picked for the program: it becomes the chosen setting. */
fun ActionViewModel.onOptionSelected(options: List<PresentableOption>, program: ProgramOptions?, option: Any?) {
    val flow = programOptionsState()
    val picked = option as? PresentableOption ?: return
    if (picked !in options) return
    val current = flow.value
    flow.value = current.copy(settings = ProgramSettings(current.settings.isLocked, picked.title))
}
