package app.uievent

import app.bottomsheet.ModalBottomSheetState
import app.ui.UiEvent

/**
 * Default values describe an event that asks for nothing; needsProcessing false means there is
 * nothing to act on yet.
 */
data class NavigateTo(
    val needsProcessing: Boolean = false,
    val destination: String = "",
    val routeToPop: String? = null,
    val isBackToExpandedView: Boolean = false,
    val bottomSheetState: ModalBottomSheetState? = null,
    val stringDataToTransferBack: String = ""
) : UiEvent()
