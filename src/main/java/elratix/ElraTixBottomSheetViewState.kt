/*
 * Holds the immutable ElraTix bottom sheet state, which callers update through copy.
 */
package elratix

import app.oven.entity.Program

data class ElraTixBottomSheetViewState (
    val data: List<Any>,
    val progress: Boolean=false,
    val isVisible: Boolean=false,
    val applianceId: String="",
    val selectedProgram:Program?=null,
    val index: Float= 0f,
        )
