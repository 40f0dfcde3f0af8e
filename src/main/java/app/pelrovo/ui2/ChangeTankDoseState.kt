/*
 * Holds the chosen dose, whether saving is enabled, and progress.
 */
package app.pelrovo.ui2

import app.pelrovo.ui.Dosage

data class ChangeTankDoseState(
    val selectedDose: Dosage? = null,
    val saveEnabled: Boolean = false,
    val inProgress: Boolean = false,
)
