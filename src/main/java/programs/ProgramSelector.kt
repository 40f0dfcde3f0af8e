/*
 * A fun interface, so any lambda taking a nullable SelectedProgram and a reselect flag can
 * implement it.
 */
package programs

import selection.SelectedProgram

/** Selects programs. */
fun interface ProgramSelector {
    fun select(program: SelectedProgram?, reselect: Boolean)
}
