package selectionsteps

import app.selection.SelectParameterOption
import app.selection.SelectedParameters
import app.selection.SelectionOption

/**
 * The answers picked in these steps of the program assistant: each question step gives its option
 * and the answer selected on it (a later step on the same option wins).
 */
fun List<SelectionOption>.toSelectedParameters(): SelectedParameters =
    SelectedParameters(filterIsInstance<SelectParameterOption>().associate { it.parameterType to it.selectedOption })
