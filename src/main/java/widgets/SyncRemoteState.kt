package widgets

import remote.RemoteAppliance
import sheets.SheetUiState

/** Brings the remote control sheet in line with [appliance]: the sheet keeps the appliance it shows. */
fun syncRemoteState(appliance: RemoteAppliance, sheetState: SheetUiState): SheetUiState =
    if (sheetState.appliance === appliance) sheetState else sheetState.copy(appliance = appliance)
