package app.ui10

import app.pelrovo.ui.Dosage
import app.pelrovo.ui.PelrovoTankDosageData
import app.pelrovo.ui2.ChangeTankDoseState

/** The dose being chosen on the change dose screen (the selected one), or null. */
val ChangeTankDoseState.dosage: Dosage?
    get() = selectedDose

/** The tank's name in the default dose label; the dosage data names no tank, so it is empty. */
val PelrovoTankDosageData.tankName: String
    get() = ""
