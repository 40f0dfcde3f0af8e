/*
 * Immutable screen state for choosing a program: a progress flag, three program lists, and the
 * selection, which defaults to ModeCardOption.NONE.
 */
package app.jalrefen

import app.coldstorage.ModeCardInfo
import app.coldstorage.ModeCardOption

data class SelectFoodProgramForTaskViewState(
    val progress: Boolean = false,
    val foodPrograms: List<ModeCardInfo> = emptyList(),
    val multiChillProgramsList: List<ModeCardInfo> = emptyList(),
    val fridgePrograms: List<ModeCardInfo> = emptyList(),
    val selectedFoodProgram: ModeCardInfo = ModeCardOption.NONE,
)
