/*
 * One change-liquid tab: a detergent mode with its icon name and texts.
 */
package app.pelrovo.ui

import app.galrora.DetergentMode

data class PelrovoChangeLiquidTabItem(
    val mode: DetergentMode,
    val modeIcon: String,
    val header: String,
    val description: String
)
