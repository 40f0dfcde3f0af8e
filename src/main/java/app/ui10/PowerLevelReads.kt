package app.ui10

import app.power.PowerLevelDialog
import app.power.PowerLevelPickerViewState

/** Whether the power level hint is shown: while the picker needs its tooltip. */
val PowerLevelPickerViewState.isDialogVisible: Boolean
    get() = isTooltipNeeded

/** The power level hint of the picker: its tooltip text, dismissible. */
val PowerLevelPickerViewState.value: PowerLevelDialog
    get() = PowerLevelDialog(visible = isTooltipNeeded, cancelable = true, message = tooltipText)
