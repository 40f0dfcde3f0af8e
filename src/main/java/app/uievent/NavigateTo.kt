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
) : UiEvent() {
    companion object {
        /**
         * [copy] in the form the Java callers use: bit i of [mask] keeps field i (in declaration
         * order) of [from]; a field whose bit is clear takes the value given.
         */
        @JvmStatic
        fun copy(
            from: NavigateTo,
            needsProcessing: Boolean,
            destination: String?,
            routeToPop: String?,
            isBackToExpandedView: Boolean,
            bottomSheetState: ModalBottomSheetState?,
            stringDataToTransferBack: String?,
            mask: Int,
        ): NavigateTo = NavigateTo(
            if (mask and 1 != 0) from.needsProcessing else needsProcessing,
            if (mask and 2 != 0) from.destination else destination ?: "",
            if (mask and 4 != 0) from.routeToPop else routeToPop,
            if (mask and 8 != 0) from.isBackToExpandedView else isBackToExpandedView,
            if (mask and 16 != 0) from.bottomSheetState else bottomSheetState,
            if (mask and 32 != 0) from.stringDataToTransferBack else stringDataToTransferBack ?: "",
        )
    }
}
