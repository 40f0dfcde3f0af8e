/*
 * Holds a tank side, a new label text and a linked-mode flag.
 */
package pelrovo

import app.galrora.TankSide

data class EditPelrovoLabelData(
    val tankType: TankSide,
    val newLabel: String,
    val linkedMode: Boolean
)
