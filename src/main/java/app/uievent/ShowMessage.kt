package app.uievent

import app.ui.UiEvent

/**
 * An empty actionLabel is the default when no label is given.
 */
data class ShowMessage(
    val needsProcessing: Boolean = false,
    val isError: Boolean = false,
    val isPersistent: Boolean = false,
    val message: String = "",
    val actionLabel: String = ""
) : UiEvent() {
    companion object {
        /**
         * [copy] in the form the Java callers use, which pass every field but [isPersistent]: bit
         * i of [mask] keeps field i (in declaration order) of [from]; a field whose bit is clear
         * takes the value given. [isPersistent] (bit 2) is always kept.
         */
        @JvmStatic
        fun copy(
            from: ShowMessage,
            needsProcessing: Boolean,
            isError: Boolean,
            message: String?,
            actionLabel: String?,
            mask: Int,
        ): ShowMessage = ShowMessage(
            if (mask and 1 != 0) from.needsProcessing else needsProcessing,
            if (mask and 2 != 0) from.isError else isError,
            from.isPersistent,
            if (mask and 8 != 0) from.message else message ?: "",
            if (mask and 16 != 0) from.actionLabel else actionLabel ?: "",
        )
    }
}
