/*
 * Holds the change-liquid flow, chosen detergent mode, dialog flag and progress flag.
 */
package app.pelrovo.ui2

import app.galrora.DetergentMode

data class ChangeLiquidState(
    val flow: ChangeLiquidFlow = ChangeLiquidFlow.None,
    val selectedMode: DetergentMode? = null,
    val shouldShowDialog: Boolean = false,
    val inProgress: Boolean = false,
)
